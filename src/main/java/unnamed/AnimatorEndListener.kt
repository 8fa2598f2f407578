/*
 * Adapts an optional lambda to Animator.AnimatorListener: the lambda runs when an animation ends,
 * and start, repeat and cancel callbacks do nothing.
 */
package unnamed

import android.animation.Animator

class AnimatorEndListener(
    private val onEnd: (() -> Unit)?,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
