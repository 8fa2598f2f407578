package unnamed

import android.os.Build
import androidx.fragment.app.FragmentActivity

class KeyboardInsetsHelper(
    private val activity: FragmentActivity
) {

    // 键盘高度（px）
    var imeHeight = 0

    // 键盘是否可见
    var keyboardVisible = false

    // 动画时长（ms）
    var animationDuration = 350L


    /** The view whose window insets report the keyboard (TalkActivity's KeyboardInsetsAction listens there). */
    val rootView get() = activity.window.decorView

}
