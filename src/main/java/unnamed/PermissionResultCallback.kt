package unnamed

import androidx.activity.result.ActivityResultCallback

/** FirstFragment: with the storage permission granted, the image picker opens. */
class PermissionResultCallback(private val owner: Any) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result && owner is FirstFragment) owner.imageLauncher.launch("image/*")
        if (result && owner is ImagePickerFragment) owner.photoLauncher.launch("image/*")
    }
}
