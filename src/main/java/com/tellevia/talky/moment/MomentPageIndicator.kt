/*
 * Draws a row of outlined, rounded dots for pages, with the current page's dot stretched into a
 * wide pill. Each dot gets a factor, 1 - pageOffset for currentPage and pageOffset for the next
 * page, that blends it between a small circle and the pill, so during a swipe one dot shrinks
 * while the next grows. onMeasure sizes the view through getTotalWidth, which repeats the widths
 * used by the draw loop. Setting pageCount triggers a relayout, but setting currentPage or
 * pageOffset neither remeasures nor redraws, so callers must invalidate after changing them.
 */
package com.tellevia.talky.moment

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.DensityUtils
import unnamed.FloatUtils

class MomentPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Dot radius: the smallest dot is twice this wide.
     */
    private val minDotSize = DensityUtils.dpToPx(6.5f)
    private val maxDotWidth = DensityUtils.intDpToPx(33)
    private val dotHeight = DensityUtils.intDpToPx(13)
    private val dotSpacing = (3.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val strokeWidth = DensityUtils.intDpToPx(1)

    init {
        val fillColor = Color.parseColor("#99111018")
        val strokeColor = Color.parseColor("#CCFFFFFF")

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor
    }

    var pageCount = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var currentPage = 0
    var pageOffset = 0f

    private fun getTotalWidth(): Float {
        if (pageCount <= 1) return 0f

        var total = 0f
        for (i in 0 until pageCount) {
            // With currentPage 2 and pageOffset 0.3, dot 2 gets 0.7, dot 3 gets 0.3 and every
            // other dot gets 0.
            val factor = when (i) {
                currentPage -> 1 - pageOffset
                currentPage + 1 -> pageOffset
                else -> 0f
            }
            // Width grows linearly from 2*minDotSize to maxDotWidth: with a 13 dp circle and a 33
            // dp pill, factor 0.25 gives 13 + 20*0.25 = 18 dp.
            val w = minDotSize * 2 + (maxDotWidth - minDotSize * 2) * factor
            total += w
            if (i < pageCount - 1) total += dotSpacing
        }
        return total
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One page or none draws nothing, which matches the zero width from getTotalWidth.
        if (pageCount <= 1) return

        val halfStroke = strokeWidth / 2
        val cy = height / 2f
        // Starting half a stroke in keeps the left edge of the first outline from being clipped.
        var currentX = paddingLeft + halfStroke.toFloat()

        for (i in 0 until pageCount) {
            val factor = when (i) {
                currentPage -> 1 - pageOffset
                currentPage + 1 -> pageOffset
                else -> 0f
            }

            val w = FloatUtils.interpolate(maxDotWidth, minDotSize * 2, factor, minDotSize * 2)
            val h = FloatUtils.interpolate(dotHeight, minDotSize * 2, factor, minDotSize * 2)
            val cx = currentX + w / 2
            val radius = minDotSize + (dotHeight / 2f - minDotSize) * factor

            // The fill is inset by half a stroke so it sits inside the outline, which is drawn
            // centred on the outer rectangle.
            canvas.drawRoundRect(
                RectF(cx - w / 2 + halfStroke, cy - h / 2 + halfStroke, cx + w / 2 - halfStroke, cy + h / 2 - halfStroke),
                radius, radius, fillPaint
            )
            canvas.drawRoundRect(
                RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2),
                radius, radius, strokePaint
            )

            currentX += w + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val halfStroke = strokeWidth
        // Adds one full stroke width so that half a stroke on each side fits.
        val desiredWidth = (paddingLeft + getTotalWidth() + paddingRight + halfStroke).toInt()
        val desiredHeight = (paddingTop + dotHeight + paddingBottom + halfStroke).toInt()

        // resolveSize keeps the desired size unless the parent's spec is exact or sets a smaller
        // upper bound.
        val finalWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val finalHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(finalWidth, finalHeight)
    }
}
