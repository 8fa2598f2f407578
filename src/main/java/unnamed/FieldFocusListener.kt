package unnamed

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Toast

/** When [field] loses focus holding a number below [min], it shows [fallback] and the [message] toast. */
class FieldFocusListener(
    private val field: EditText, private val min: Int, private val fallback: Int,
    private val activity: Activity, private val message: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val value = field.text.toString().toIntOrNull() ?: return
        if (!hasFocus && value < min) {
            field.setText(fallback.toString())
            Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show()
        }
    }
}
