/*
 * Sets the tab layout's y to 2 when a switch animation starts and back to 0 when it ends or is
 * cancelled; only a normal end also calls e with the current item.
 */
package unnamed

import android.animation.Animator
import github.xuqk.kdtablayout.KDTabLayout

/**
 * [KDTabLayout]切换动画的监听器。
 */
class TabIndicatorAnimatorListener(private val tabLayout: KDTabLayout) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        tabLayout.y = 2
    }

    override fun onAnimationEnd(animation: Animator) {
        tabLayout.apply {
            y = 0
            e(currentItem)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        tabLayout.y = 0
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
