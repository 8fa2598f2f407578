/*
 * Plays a one-second pop-in on a view. It resets scale, rotation and alpha and makes the view
 * visible, then runs scale, Y-axis spin and fade animators together. Instances only carry a fixed
 * mode used by toString.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

/**
 * 入场动画
 */
class EntranceAnimations {
    // Always 0, so instances describe themselves as the lazy sharing strategy
    val mode: Int = 0

    override fun toString(): String =
        when (mode) {
            0 -> "SharingStarted.Lazily"
            else -> super.toString()
        }

    /**
     * JvmStatic lets Java callers reach the method without going through Companion.
     */
    companion object{
    @JvmStatic
    fun playEntranceAnimation(view:View) {
        // 设置初始状态
        view.scaleX = 0.3f
        view.scaleY = 0.3f
        view.rotationY = 0f
        // The alpha animator starts from 0.8, so this 0.5 only shows until the set starts.
        view.alpha = 0.5f
        view.visibility = View.VISIBLE
        // Scale动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.0f)
        scaleX.duration = 1000
        // A tension of 0.5 lets the scale pass slightly beyond 1.0 before it settles.
        scaleX.interpolator = OvershootInterpolator(0.5f)

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.0f)
        scaleY.duration = 1000
        scaleY.interpolator = OvershootInterpolator(0.5f)

        // 3D旋转动画
        val rotation = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f)
        rotation.duration = 1000
        rotation.interpolator = AccelerateDecelerateInterpolator()

        // 透明度动画
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1.0f)
        // The fade finishes at 500 ms while scale and spin run on to 1000 ms.
        alpha.duration = 500
        alpha.interpolator = AccelerateDecelerateInterpolator()

        // 组合动画
        val animSet = AnimatorSet()
        // All four start at once, and the set ends with the longest animator, at 1000 ms.
        animSet.playTogether(scaleX, scaleY, rotation, alpha)
        animSet.start()
    }
    }

}
