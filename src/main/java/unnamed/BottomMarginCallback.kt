package unnamed

import android.view.ViewGroup
import com.tellevia.talky.databinding.ActivityTalkBinding
import com.tellevia.talky.ui.activity.TalkActivity

// Applies the given value as the bottom margin of the talk screen's input view.
class BottomMarginCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The casts assume a TalkActivity target and an Int value, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            val activity = target as TalkActivity
            val bottom = value as Int
            // When keyboard adjustment is off, the margin is left unchanged and Unit is still
            // returned.
            if (activity.keyboardGate) {
                val view = (activity.binding as ActivityTalkBinding).inputControl
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = bottom
                // Assigning the params back makes the view request a new layout. Mutating them in
                // place alone may not update the screen.
                view.layoutParams = layoutParams
            }
            Unit
        }
    }
}
