/*
 * An animator listener attached to the keyboard show animation; all four of its callbacks have
 * empty bodies.
 */
package unnamed

import android.animation.Animator

class ShowAnimatorListener(private val helper: KeyboardInsetsHelper) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
