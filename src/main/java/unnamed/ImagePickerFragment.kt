/*
 * Fragment that starts an image pick when it is first created. On Android Q and later it opens the
 * content picker for images directly; before that it first requests read access to external
 * storage, and PermissionResultCallback handles the answer. Picked photos and crop results arrive
 * in callbacks that hold this fragment.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ImagePickerFragment : Fragment() {
    var isCircle: Boolean = false

    /**
     * All launchers are registered in property initializers, before onCreate runs, because
     * registerForActivityResult must be called before the fragment is created.
     */
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CropResultCallback(this)
        )
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this)
        )
    val photoLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        PhotoPickedCallback(this)
    )

    fun launchImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            photoLauncher.launch("image/*")
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave isCircle false.
        isCircle = arguments?.getBoolean("isCircle") ?: false
        // Picking starts on first creation only, not on recreation from saved state.
        if (savedInstanceState == null) {
            launchImagePicker()
        }
    }
}
