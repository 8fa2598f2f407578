/*
 * EditText that passes touches, measuring, layout and selected and enabled changes to an
 * EditTextShapeHelper built from its attributes, while the base class still handles every touch.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import unnamed.EditTextShapeHelper

open class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyle: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyle) {

    private val helper = EditTextShapeHelper(context, this, attrs)

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper sees each event first; the return value comes from super alone.
        helper.handleTouch(event)
        return super.onTouchEvent(event)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(size[0], size[1])
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.updateLayout()
    }

    override fun setSelected(selected: Boolean) {
        // helper may still be null if the superclass constructor calls this setter; selection
        // reaches the helper before super, enabled state only after.
        helper?.onSelectedChanged(selected)
        super.setSelected(selected)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        helper?.onEnabledChanged(enabled)
    }

    fun getHelper() = helper
}
