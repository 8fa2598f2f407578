/*
 * A text view whose EditTextShapeHelper, built from its attributes, sees every touch event before
 * the text view handles it and is refreshed after each layout pass. Selection changes reach the
 * helper before super applies them, and enabled changes reach it after.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import unnamed.EditTextShapeHelper

open class ShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    /** Null while the superclass constructor runs, hence the ?. in the overrides. */
    private val helper = EditTextShapeHelper(context, this, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper gets the event first, but its result is ignored; super's return value alone
        // decides whether the touch is consumed.
        helper.handleTouch(event)
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.updateLayout()
    }

    override fun setSelected(selected: Boolean) {
        helper?.onSelectedChanged(selected)
        super.setSelected(selected)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        helper?.onEnabledChanged(enabled)
    }

    fun getHelper() = helper
}
