/*
 * Holds a front and a back view for a flip and restores the front-facing, unrotated state on reset
 * or detach. animator is a public var left for callers to assign, and resetRotation cancels it.
 */
package com.tellevia.talky.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tellevia.talky.databinding.LayoutMomentIconRotationBinding

class MomentRotationIcon : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    var animator: ValueAnimator? = null

    val binding: LayoutMomentIconRotationBinding =
        LayoutMomentIconRotationBinding.inflate(LayoutInflater.from(context), this, true)

    fun resetRotation() {
        animator?.cancel()
        val front = binding.front
        val back = binding.back

        front.rotationY = 0f
        back.rotationY = 0f

        back.isVisible = false
        front.isVisible = true
    }

    /**
     * Resetting on detach stops any running animation, so a reused view comes back showing the
     * front.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetRotation()
    }

    companion object {
        const val DEFAULT_SIDE = 0
    }
}
