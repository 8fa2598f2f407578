/*
 * Checkbox that forwards drawing, touch, measuring, layout and selected, enabled and checked
 * changes to a CheckableTextView helper built from the same attributes; the final overrides keep
 * subclasses from skipping those calls.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatCheckBox
import unnamed.CheckableTextView

open class ShapeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyle: Int = R.attr.checkboxStyle)
    : AppCompatCheckBox(context, attrs, defStyle) {

    private val helper = CheckableTextView(context, this, attrs)

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        helper.drawBorder()
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        helper.handleTouch(event)
        return super.onTouchEvent(event)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns the specs actually used, with width at index 0 and height at index 1.
        val size = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(size[0], size[1])
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.updateLayout()
    }

    override fun setSelected(selected: Boolean) {
        // The safe call covers the superclass constructor calling this setter before helper is
        // initialized; the helper hears of the change before super, while setEnabled tells it only
        // after super.
        helper?.onSelectedChanged(selected)
        super.setSelected(selected)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        helper?.onEnabledChanged(enabled)
    }

    override fun setChecked(checked: Boolean) {
        helper?.onCheckedChanged(checked)
        super.setChecked(checked)
    }

    fun getHelper() = helper
}
