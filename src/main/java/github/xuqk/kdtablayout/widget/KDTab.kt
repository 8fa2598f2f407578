/*
 * Base view for a tab in the tab layout. Subclasses switch between the normal and selected looks
 * and follow a morph progress passed to updateOffset. They paint in drawContent, which the final
 * onDraw calls after the frame layout's own drawing. The shared paint and contentRect are left for
 * subclasses to fill.
 */
package github.xuqk.kdtablayout.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import github.xuqk.kdtablayout.widget.Badge

abstract class KDTab(context: Context) : FrameLayout(context) {

    var weight: Int = 1

    var horizontalPadding: Float = 0f

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val contentRect = Rect()

    init {
        // A FrameLayout skips onDraw by default, so without this call drawContent would never run.
        setWillNotDraw(false)
    }

    var badge: Badge?
        get() = null
        set(value) {}

    /**
     * offset: [0,1], indicates the morphing progress of a tab
     * reversed: indicates the direction of morphing of a tab
     */
    abstract fun updateOffset(offset: Float, reversed: Boolean)

    abstract fun showNormal()

    abstract fun showSelected()

    open fun drawContent(canvas: Canvas) {}

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST)
        setMeasuredDimension(widthMeasureSpec, measuredHeightSpec)
    }

}
