/*
 * Hides the soft keyboard on a throttled click after setting the view's keyboard tag to false. API
 * 30 and later use the window insets controller; older versions use InputMethodManager with the
 * view's window token.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.funnyai.chatplay.R

class HideKeyboardClickListener : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // This cast throws for any view that is not a LinearLayout.
        val view = v as LinearLayout
        view.setTag(R.id.keyboard_tag, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            try {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
            }
        }
    }
}
