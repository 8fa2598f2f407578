/*
 * Moves itself by translation as the finger drags, and turns a touch that never passed the touch
 * slop into a click.
 */
package com.tellevia.talky.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/** A floating entry the user can drag around its parent; a tap without a drag is a click. */
class DragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Stores the finger's raw position minus the current translation, so the view moves by
            // the finger's offset instead of jumping to it.
            MotionEvent.ACTION_DOWN -> { downX = event.rawX - translationX; downY = event.rawY - translationY; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX - downX
                val y = event.rawY - downY
                // Dragging starts only once the finger is beyond the slop from where it went down
                // (10 px with an 8 px slop, for example), and from then on the view follows every
                // move.
                if (dragging || Math.hypot((x - translationX).toDouble(), (y - translationY).toDouble()) > slop) {
                    dragging = true
                    translationX = x
                    translationY = y
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        // Always consumed, so the view receives the rest of the gesture.
        return true
    }
}
