/*
 * Each animation frame sets the bottom margin of the talk screen's input control to the animator's
 * current value, which must be an Int.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.tellevia.talky.databinding.ActivityTalkBinding
import com.tellevia.talky.ui.activity.TalkActivity

class BottomMarginAnimator(animator: ValueAnimator, private val activity: TalkActivity): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(activity) {
            try {
                // A value that isn't an Int throws here, and that frame is silently skipped.
                val animatedValue = animation.animatedValue as Int
                binding.inputControl.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = animatedValue }
            } catch (e: Throwable) {
            }
        }
    }
}
