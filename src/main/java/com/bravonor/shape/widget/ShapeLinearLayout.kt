/*
 * Draws a shape background, held by a ShapeHelper built from the view's attributes, underneath a
 * LinearLayout's children. It also passes selection changes to that helper.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.ShapeHelper

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val helper = ShapeHelper(context, this, attrs)

    /** Drawn before the children, so they stay above the shape. */
    final override fun dispatchDraw(canvas: Canvas) {
        helper.drawBackground(canvas)
        super.dispatchDraw(canvas)
    }

    /**
     * The ?. covers a call made while the LinearLayout constructor runs, before helper is
     * assigned. The helper hears the new state before super.setSelected applies it.
     */
    override fun setSelected(selected: Boolean) {
        helper?.onSelectedChanged(selected)
        super.setSelected(selected)
    }

    fun getHelper() = helper
}
