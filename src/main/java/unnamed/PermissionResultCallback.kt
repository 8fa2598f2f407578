package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.DownloadAiActivity

/** With the storage permission granted: the image picker opens (FirstFragment, ImagePickerFragment, AiImageActivity), or the download starts (DownloadAiActivity). */
class PermissionResultCallback(private val owner: Any) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result && owner is FirstFragment) owner.imageLauncher.launch("image/*")
        if (owner is ImagePickerFragment) RefreshCallback(owner).onActivityResult(result)
        if (result && owner is AiImageActivity) owner.pickImageLauncher.launch("image/*")
        if (result && owner is DownloadAiActivity) launchCatching(owner, owner.lifecycleScope) { owner.startDownCoroutine(this) }
    }
}
