package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import com.funnyai.chatplay.R

/**
 * A throttled click clears keyboard_tag and hides the soft keyboard; below API 30 any failure is
 * ignored.
 */
class HideKeyboardClickListener : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v.setTag(R.id.keyboard_tag, false)
        if (Build.VERSION.SDK_INT >= 30) {
            v.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            try {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                // 隐藏键盘失败时忽略
            }
        }
    }
}
