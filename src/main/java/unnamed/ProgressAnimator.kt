/*
 * Animates keyboard height changes for the insets helper over 300 ms. Showing animates from the
 * last shown height to the new one, and dismissing animates from the stored IME height down to
 * zero.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class ProgressAnimator : StateListener {
    private var lastValue: Int = 0
    private val target: KeyboardInsetsHelper
    constructor(target: KeyboardInsetsHelper) {
        this.target = target
        this.lastValue = 0
    }

    override fun onStateChanged(height: Int) {
        val helper = target
        // Zero or negative heights never overwrite the stored IME height, so onDismiss still
        // animates down from the last positive value.
        if (height > 0 && helper.imeHeight != height) {
            helper.imeHeight = height
        }
        val animator = ValueAnimator.ofInt(lastValue, height)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(ShowUpdateListener(helper))
        animator.addListener(ShowAnimatorListener(helper))
        animator.start()
        helper.keyboardVisible = true
        // The next show starts from here. For example, heights 0, then 600, then 400 animate 0→600
        // and then 600→400; onDismiss resets this to 0.
        this.lastValue = height
    }

    override fun onDismiss() {
        val animator = ValueAnimator.ofInt(target.imeHeight, 0)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(ResetUpdateListener(target))
        animator.addListener(ResetAnimatorListener(target))
        animator.start()
        this.lastValue = 0
    }
}
