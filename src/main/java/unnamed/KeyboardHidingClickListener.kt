/*
 * Hides the soft keyboard on a throttled click, after setting the view's keyboard tag to false;
 * the view must be a NestedScrollView or the cast throws. Below API 30 it uses InputMethodManager
 * and ignores any exception; from API 30 it hides the IME insets.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import com.funnyai.chatplay.R

class KeyboardHidingClickListener : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v as NestedScrollView
        v.setTag(R.id.keyboard_tag, false)
        if (Build.VERSION.SDK_INT < 30) {
            try {
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {}
        } else {
            v.windowInsetsController?.hide(WindowInsets.Type.ime())
        }
    }
}
