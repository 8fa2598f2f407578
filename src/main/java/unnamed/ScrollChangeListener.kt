/*
 * Hides the keyboard when the form scrolls while some view holds focus.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import com.tellevia.talky.ui.activity.AiImageActivity

/** Scrolling the form closes the keyboard. */
class ScrollChangeListener(private val activity: AiImageActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only vertical movement counts, and nothing happens when no view is focused.
        if (scrollY != oldScrollY && activity.currentFocus != null) WindowInsetsHelper2.hideKeyboard(activity)
    }
}
