/*
 * Starts CropImageActivity for a picked image through the fragment's crop launcher, doing nothing
 * when the URI is null. It creates an empty PNG under the application's files directory as the
 * crop output and passes the input URI, output URI and aspect ratio as uCrop extras.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.CropImageActivity
import java.io.File

class LaunchCropCoroutine(
    private val uri: Uri?,
    private val fragment: ImagePickerFragment
) {

    fun invokeSuspend() {
        val srcUri = uri ?: return
        val activity = fragment.requireActivity()
        val launcher = fragment.cropLauncher
        // Circle crops use 1:1; all others use width 9 to height 16.
        val aspectX = if (fragment.isCircle) 1 else 9
        val aspectY = if (fragment.isCircle) 1 else 16
        val fileDir = TalkyApplication.instance.filesDir
        // The name puts a millisecond timestamp inside a fixed subdirectory of filesDir, so the
        // parent directory must be created before the file.
        val fileName = "fileDir/" + System.currentTimeMillis() + ".png"
        val destFile = File(fileDir, fileName)
        // Any same-named file is replaced by a new empty one, so the output URI points at an
        // existing file.
        if (destFile.exists()) {
            destFile.delete()
        }
        destFile.parentFile?.mkdirs()
        destFile.createNewFile()
        val destUri = Uri.fromFile(destFile)
        launcher.launch(Intent(activity, CropImageActivity::class.java).apply {
            putExtra("com.yalantis.ucrop.InputUri", srcUri)
            putExtra("com.yalantis.ucrop.AspectRatioX", aspectX)
            putExtra("com.yalantis.ucrop.AspectRatioY", aspectY)
            putExtra("com.yalantis.ucrop.OutputUri", destUri)
        })
    }

}
