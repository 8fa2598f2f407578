/*
 * A callable that sets the talk screen input control's bottom margin to zero while keeping its
 * other layout params.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.tellevia.talky.ui.activity.TalkActivity

class ResetBottomMarginTask(private val activity: TalkActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.inputControl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = 0
        }
    }
}
