/*
 * Each throttled click switches the new-password field's input type to match the eyeNew checkbox.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.PasswordActivity

class PasswordVisibilityListener(val activity: PasswordActivity) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        val binding = activity.binding
        // Visible password text when checked, hidden password text otherwise
        binding.newPwd.inputType = if (binding.eyeNew.isChecked) 0x00000091 else 0x00000081
        // Places the cursor after the last character, or at 0 when the text is empty or null.
        binding.newPwd.setSelection(binding.newPwd.text?.length ?: 0)
    }
}
