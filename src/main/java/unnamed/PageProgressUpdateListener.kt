package unnamed

import android.animation.ValueAnimator
import com.tellevia.talky.ui.activity.CreateBotActivity

/** Draws the wizard's progress bar at the animated fraction of its width. */
class PageProgressUpdateListener(private val activity: CreateBotActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.progressView.pivotX = 0f
        activity.binding.progressView.scaleX = animation.animatedValue as Float
    }
}
