package unnamed

import android.os.Build
import androidx.fragment.app.FragmentActivity

class KeyboardInsetsHelper(
    private val activity: FragmentActivity
) {

    // 动画队列
    private val animationQueue = AnimationQueue()

    // 键盘高度（px）
    var imeHeight = 0

    // 键盘是否可见
    var keyboardVisible = false

    // 动画时长（ms）
    var animationDuration = 350L


    init {
        // setWindowInsetsAnimationCallback exists only from API 30. Older versions use a popup
        // over the decor view to report keyboard height changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ WindowInsetsAnimation
            activity.lifecycle.addObserver(ViewDestroyObserver(this))
            val decor = activity.window.decorView
            decor.setWindowInsetsAnimationCallback(ImeInsetsAnimationCallback(this))
        } else {
            // 低版本 KeyboardHeightPopup
            val popup = KeyboardHeightPopup(activity, activity.window.decorView)
            activity.lifecycle.addObserver(DialogDismissObserver(popup))
            popup.keyboardChangeListener = ProgressAnimator(this)
        }
    }

}
