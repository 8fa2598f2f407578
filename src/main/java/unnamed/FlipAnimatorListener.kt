/*
 * Animator listener for a MomentView flip. The front face shows while the first animator runs,
 * then the back face replaces it and the second animator starts.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.tellevia.talky.widget.MomentView

internal class FlipAnimatorListener(
    val view: MomentView, val nextAnimator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        view.binding.front.visibility = View.GONE
        view.binding.back.visibility = View.VISIBLE
        // Started only after the faces have swapped, so the second half never shows the front.
        nextAnimator.start()
    }

    override fun onAnimationStart(animator: Animator) {
        view.binding.front.visibility = View.VISIBLE
        view.binding.back.visibility = View.GONE
    }
}
