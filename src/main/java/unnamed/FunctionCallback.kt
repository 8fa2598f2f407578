package unnamed

import androidx.activity.result.ActivityResultCallback

/** App half of FunctionCallback.java: with the read permission granted, MakeFragment opens the image picker. */
class FunctionCallback(private val target: MakeFragment, private val action: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) target.imageLauncher.launch("image/*")
    }
}
