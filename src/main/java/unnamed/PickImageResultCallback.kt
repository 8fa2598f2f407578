package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.tellevia.talky.ui.activity.AiImageActivity

/** A picked photo goes on to the 1:1 face crop; no pick, nothing. */
class PickImageResultCallback(private val activity: AiImageActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = AiImageActivity.AvatarCropTask(result, activity).run()
}
