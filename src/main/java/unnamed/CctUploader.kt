package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** App half of the merged file: the picked avatar image goes to the square crop. */
class CctUploader(private val fragment: FirstFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        CropAvatarTask(result, fragment)()
    }
}
