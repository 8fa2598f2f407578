/*
 * Reports the checked state of the wrapped view when it is a CompoundButton, and false for any
 * other TextView.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView

class CheckableTextView(context: Context?, view: TextView, set: AttributeSet?) :
    EditTextShapeHelper(context, view, set) {
    override fun isChecked(): Boolean {
        val button = (this.view as? CompoundButton)
        return button?.isChecked ?: false
    }
}
