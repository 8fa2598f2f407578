/*
 * Draws a tab's text in two colors split by a vertical clip line, so the selected color sweeps
 * across the text as the morph offset moves between 0 and 1. updateOffset, showNormal and
 * showSelected only store the offset and direction, and drawContent reads them on the next draw.
 * At offsets of exactly 0 or 1 it uses one plain color instead of clipping. After drawing, it
 * refreshes contentRect with the text bounds centered in the tab.
 */
package github.xuqk.kdtablayout.widget.tab

import android.content.Context
import android.graphics.Canvas

class KDColorClipTextTab(context: Context) : KDSizeMorphingTextTab(context) {

    private var offset = 0f
    private var reversed = false

    override fun drawContent(canvas: Canvas) {
        updateTextSize()

        paint.getFontMetrics(fontMetrics)

        // Half the ascent-to-descent height plus half the view height, minus the descent, gives a
        // baseline that centers the text vertically.
        val baseline = (fontMetrics.descent - fontMetrics.ascent) / 2 + height / 2 - fontMetrics.descent

        if (offset == 0f) {
            paint.color = normalTextColor
            canvas.drawText(text, (width / 2).toFloat(), baseline, paint)
        } else if (offset == 1f) {
            paint.color = selectedTextColor
            canvas.drawText(text, (width / 2).toFloat(), baseline, paint)
        } else {
            if (reversed) {
                // In the reversed case the selected color fills from the left: with width 200 and
                // offset 0.3, the left 60 px are drawn selected and the rest normal.
                val selectedRegionWidth = (width * offset).toInt()
                drawClippedText(canvas, text, selectedTextColor, baseline, 0, selectedRegionWidth, height)
                drawClippedText(canvas, text, normalTextColor, baseline, selectedRegionWidth, width, height)
            } else {
                // In the forward case the normal color keeps the left part: with width 200 and
                // offset 0.3, the left 140 px stay normal and the right 60 px are drawn selected.
                val normalRegionWidth = ((1 - offset) * width).toInt()
                drawClippedText(canvas, text, normalTextColor, baseline, 0, normalRegionWidth, height)
                drawClippedText(canvas, text, selectedTextColor, baseline, normalRegionWidth, width, height)
            }
        }

        // The content rect is measured from text at the current text size.
        updateTextSize()
        paint.getTextBounds(text, 0, text.length, contentRect)
        // center the content rect inside the tab, horizontally in the parent's coordinates
        val contentWidth = contentRect.width()
        val contentHeight = contentRect.height()
        contentRect.left = left + (width - contentWidth) / 2
        contentRect.right = contentRect.left + contentWidth
        contentRect.top = (height - contentHeight) / 2
        contentRect.bottom = contentRect.top + contentHeight
    }

    override fun updateOffset(offset: Float, reversed: Boolean) {
        super.updateOffset(offset, reversed)
        this.offset = offset
        this.reversed = reversed
    }

    override fun showNormal() {
        super.showNormal()
        offset = 0f
    }

    override fun showSelected() {
        super.showSelected()
        offset = 1f
    }

    /**
     * The whole text is drawn at the center each time and the clip hides everything outside the
     * band; save and restore keep each clip to this one draw.
     */
    private fun drawClippedText(canvas: Canvas, text: String, color: Int, baseline: Float, clipLeft: Int, clipRight: Int, clipBottom: Int) {
        paint.color = color
        canvas.save()
        canvas.clipRect(clipLeft, 0, clipRight, clipBottom)
        canvas.drawText(text, (width / 2).toFloat(), baseline, paint)
        canvas.restore()
    }

}
