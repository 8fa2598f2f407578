/*
 * Detects the soft keyboard with an invisible popup, zero pixels wide and full height, that
 * resizes for input and checks its visible frame on each global layout. The largest frame bottom
 * seen so far is the baseline. A shortfall above a quarter of the screen height counts as the
 * keyboard being shown and is reported with its height. Falling back below that reports dismissal.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

internal class KeyboardHeightPopup(
    private val activity: Activity,
    targetView: View
) : PopupWindow(), ViewTreeObserver.OnGlobalLayoutListener {

    var listener: StateListener? = null
    private var maxBottom = 0
    private var keyboardVisible = false
    private var keyboardHeight = 0

    init {
        contentView = View(activity).apply {
            viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardHeightPopup)
        }
        setWidth(0)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundDrawable(ColorDrawable(0))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Posted so the popup is shown only after the target view is attached to a window.
        targetView.post { showAtLocation(targetView, 0, 0, 0) }
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val bottom = rect.bottom
        // Only grows, so it holds the bottom of the frame with no keyboard.
        maxBottom = maxOf(maxBottom, bottom)
        // 关键逻辑：被遮挡高度超过屏幕高度的1/4视为键盘弹出
        val isKeyboardVisible = (maxBottom - bottom) > (activity.resources.displayMetrics.heightPixels / 4)
        // Example: on a 2400 px screen the threshold is 600; maxBottom 2400 and bottom 1500 give
        // 900, reported as height 900, and it is reported again only if the height changes.
        if (isKeyboardVisible && (maxBottom - bottom != keyboardHeight || !keyboardVisible)) {
            keyboardVisible = true
            keyboardHeight = maxBottom - bottom
            listener?.onStateChanged(keyboardHeight)
        } else if (keyboardVisible && !isKeyboardVisible) {
            keyboardVisible = false
            keyboardHeight = 0
            listener?.onDismiss()
        }
    }
}
