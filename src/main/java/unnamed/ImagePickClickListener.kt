package unnamed

import android.os.Build
import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity
import unnamed.ViewClicks.ThrottledClickListener

class ImagePickClickListener(
    val activity: AiImageActivity
) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        // From API 29 the picker needs no storage permission; older versions ask for read access
        // instead.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.pickImageLauncher.launch("image/*")
        } else {
            activity.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
        }
    }
}
