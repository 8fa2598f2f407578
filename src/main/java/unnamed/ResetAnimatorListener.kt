/*
 * Finishes a keyboard-hide animation: when it ends, the helper's animation queue is told the
 * keyboard is hidden and visibility is cleared.
 */
package unnamed

import android.animation.Animator

class ResetAnimatorListener(private val helper: KeyboardInsetsHelper) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val insets = helper
        insets.animationQueue.onHidden()
        insets.keyboardVisible = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
