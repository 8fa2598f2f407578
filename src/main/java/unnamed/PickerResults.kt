package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import android.os.Bundle

/** A picked and cropped picture: its file path and size. */
typealias PickedImage = ImageResult

/** The "result" bundle ImagePickerFragment sends to the screen that opened it. */
object PickerResults {
    @JvmStatic
    fun bundle(image: ImageResult) = bundleOf("path" to image.path, "width" to image.width, "height" to image.height)

    fun read(bundle: Bundle) = ImageResult(bundle.getString("path", ""), bundle.getInt("width"), bundle.getInt("height"))
}

/** The picked photo goes on to the crop (LaunchCropCoroutine); nothing picked starts nothing. */
class PhotoPickedCallback(private val fragment: ImagePickerFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = LaunchCropCoroutine(result, fragment).invokeSuspend()
}

/** The picker's result for a fragment (mode 0) or an activity (mode 1): the picked picture for [callback]. */
class PickerResultListener(private val callback: (PickedImage) -> Unit, private val mode: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = callback(PickerResults.read(result))
}

typealias ResultRelayListener = PickerResultListener
