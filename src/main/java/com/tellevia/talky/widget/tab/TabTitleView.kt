/*
 * Tab title that draws its text centered in the view, outlined by a rounded rectangle while not
 * bold, and measures to the text width plus padding. updateOffset sets bold from the selection
 * fraction when selectedBold is on, and updateTextSize rebuilds the paint before each draw and
 * measure.
 */
package com.tellevia.talky.widget.tab

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import unnamed.DensityUtils
import unnamed.DisplayUtil

class TabTitleView(context: Context) : KDColorMorphingTextTab(context) {

    override fun drawContent(canvas: Canvas) {
        updateTextSize()
        // 绘制文字本身
        paint.getFontMetrics(fontMetrics)
        val x = (width / 2).toFloat()
        // Baseline that centers the text vertically: ascent -30, descent 8 and height 60 give 19 -
        // 8 + 30 = 41.
        val y = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent + height / 2
        canvas!!.drawText(text, x, y, paint)
        if (!bold) {
            // 绘制文字外框
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DensityUtils.dp(0.5f)
            paint.color = Color.parseColor("#FF591B8E")
            canvas.drawRoundRect(RectF(DensityUtils.dp(7.5f), DensityUtils.dp(0.25f),
                    width - DensityUtils.dp(7.5f), DensityUtils.dp(29.5f)
            ), DensityUtils.dp(7.5f), DensityUtils.dp(7.5f), paint)
        }
    }

    override fun updateOffset(fraction: Float, selected: Boolean) {
        if (selectedBold)
            // Bold only past halfway, e.g. at fraction 0.6.
            bold = fraction > 0.5f
        super.updateOffset(fraction, selected)
    }

    /**
     * The paint is reset because drawContent() leaves it in stroke style with the outline colour. Without
     * the reset, the next text would be drawn as an outline.
     */
    override fun updateTextSize() {
        paint.reset()
        paint.isAntiAlias = true
        // textSize is truncated before scaling: 14.7 at density 2 gives 14 * 2 + 0.5 = 28.5 px.
        paint.textSize = textSize.toInt().toFloat() * DisplayUtil.getDisplayMetrics().density + 0.5f
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.isFakeBoldText = bold
        paint.textAlign = Paint.Align.CENTER
    }

    //重写onMeasure计算包裹内容
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateTextSize()
        val w = paint.measureText(text)
        // Example at density 2: padding 10 and text width 50 give 20.5 * 2 + 50 + 30 = 121.
        val w2 = dp(horizontalPadding.toFloat()) * 2 + w + dp(15f).toInt()
        setMeasuredDimension(View.resolveSizeAndState(w2.toInt(), widthMeasureSpec, 0),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec),
                        View.MeasureSpec.AT_MOST))
    }

    companion object {
        /**
         * Uses the system display density, not the density of the view's context.
         */
        private fun dp(value: Float): Float {
            return (value * Resources.getSystem().displayMetrics.density + 0.5f)
        }
    }
}
