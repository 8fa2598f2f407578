/*
 * Opacity picker whose progress always lies between 0 and 100. update clamps the value, shows it
 * as a percentage, moves the dot by horizontal bias and notifies the listener, with isTouch
 * telling drags apart from setProgress calls.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ColorSeekBinder
import unnamed.ColorSeekTouchListener

/** The bubble opacity bar: a dot dragged along the track sets a percentage (0-100), shown under it. */
class ColorSeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding by lazy(ColorSeekBinder(this))
    var progress = DEFAULT_CODE
        private set
    private var listener: ((progress: Int, isTouch: Boolean) -> Unit)? = null

    init {
        binding.root
        setOnTouchListener(ColorSeekTouchListener(this))
        // Applied before any listener can be set, so this starting value of 90 raises no callback.
        setProgress(DEFAULT_CODE)
    }

    fun setOnProgressChangeListener(listener: (progress: Int, isTouch: Boolean) -> Unit) {
        this.listener = listener
    }

    fun setProgress(value: Int) = update(value, false)

    private fun update(value: Int, isTouch: Boolean) {
        progress = value.coerceIn(0, 100)
        val b = binding
        b.percent.text = "$progress%"
        (b.dot.layoutParams as? ConstraintLayout.LayoutParams)?.let { it.horizontalBias = progress / 100f; b.dot.layoutParams = it }
        listener?.invoke(progress, isTouch)
    }

    companion object {
        const val DEFAULT_CODE = 90

        @JvmStatic
        fun handleTouch(view: ColorSeekView, event: MotionEvent) {
            // Maps touch x to a share of the width: x 150 on width 300 gives 50. Touches past
            // either edge are clamped in update, and a width of 0, before layout, is ignored.
            if (view.width > 0) view.update((event.x * 100 / view.width).toInt(), true)
        }
    }
}
