/*
 * A plain view that paints its ShapeHelper background at the start of onDraw, beneath whatever
 * super draws. It passes selection changes to the helper before the view applies them.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.ShapeHelper

open class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val helper = ShapeHelper(context, this, attrs)

    override fun onDraw(canvas: Canvas) {
        helper.drawBackground(canvas)
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        helper?.onSelectedChanged(selected)
        super.setSelected(selected)
    }

    fun getHelper() = helper
}
