/*
 * FrameLayout with a ShapeHelper that draws its background under the children, replaces the
 * measure specs and updates after each layout.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.ShapeHelper

open class ShapeFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val helper = ShapeHelper(context, this, attrs)

    final override fun dispatchDraw(canvas: Canvas) {
        // Drawn before super.dispatchDraw, so the children paint over it.
        helper.drawBackground(canvas)
        super.dispatchDraw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // size[0] and size[1] are the width and height specs that super measures with.
        val size = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(size[0], size[1])
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.updateLayout()
    }

    fun getHelper() = helper

}
