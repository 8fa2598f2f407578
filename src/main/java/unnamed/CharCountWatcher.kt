/*
 * Text watcher that rewrites an activity's counter label after each edit, showing the introduction
 * field's length against 300.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.tellevia.talky.ui.activity.AiImageActivity

class CharCountWatcher(private val activity: AiImageActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        val editText = activity.binding.etIntroduce
        // The length comes from etIntroduce, not from s, so 42 characters shows "42/300(Min≥30)".
        // Nothing here enforces either limit.
        editText.text.toString().length.let { length ->
            activity.binding.countIntroduce.text = "$length/300(Min≥30)"
        }
    }
}
