/*
 * Draws up to four independent straight border lines inside its bounds, each side with its own
 * color, stroke width and inset. onBoundsChange caches the bounds size, and draw measures every
 * line from (0, 0) using that cached size. One lazily created Paint serves all sides: draw sets
 * its color and stroke width before each line, and setAlpha and setColorFilter write to the same
 * paint and then request a redraw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BorderDrawable : Drawable() {

    /**
     * Size of the last bounds given to onBoundsChange; both stay 0 until bounds are set.
     */
    var width = 0
    var height = 0

    /**
     * For each side, width is the stroke thickness in pixels, and inset is how far the line stops
     * short of both ends of that edge.
     */
    var topWidth = 0
    var topInset = 0
    var rightWidth = 0
    var rightInset = 0
    var bottomWidth = 0
    var bottomInset = 0
    var leftWidth = 0
    var leftInset = 0

    /**
     * Built on first access by BorderPaintFactory; mode NONE means that first creation is not
     * synchronized.
     */
    val paint by lazy(LazyThreadSafetyMode.NONE, BorderPaintFactory)

    /**
     * A side is drawn only when its color is not Color.TRANSPARENT and its width is above 0, so
     * with the defaults no side is drawn.
     */
    var topColor = 0
    var rightColor = 0
    var bottomColor = 0
    var leftColor = 0

    /**
     * Sides are painted left, right, top, bottom, so where strokes meet at a corner the later side
     * covers the earlier one.
     */
    override fun draw(canvas: Canvas) {
        if (leftColor != Color.TRANSPARENT && this.leftWidth > 0) {
            paint.color = leftColor
            paint.strokeWidth = leftWidth.toFloat()
            // The line is centred half a stroke in from the edge so the whole stroke stays inside
            // the bounds: with leftWidth 4 it sits at x = 2 and covers x 0 to 4.
            canvas.drawLine(
                leftWidth / 2f, leftInset.toFloat(),
                leftWidth / 2f, height - leftInset.toFloat(), paint
            )
        }

        if (rightColor != Color.TRANSPARENT && this.rightWidth > 0) {
            paint.color = rightColor
            paint.strokeWidth = rightWidth.toFloat()
            // Mirrors the left side: with width 100 and rightWidth 6 the line is at x = 97 and
            // covers x 94 to 100.
            canvas.drawLine(
                width - rightWidth / 2f, rightInset.toFloat(),
                width - rightWidth / 2f, height - rightInset.toFloat(), paint
            )
        }

        if (topColor != Color.TRANSPARENT && this.topWidth > 0) {
            paint.color = topColor
            paint.strokeWidth = topWidth.toFloat()
            // Horizontal lines apply the inset on x: with width 200, topInset 10 and topWidth 2,
            // the line runs from (10, 1) to (190, 1).
            canvas.drawLine(
                topInset.toFloat(), topWidth / 2f,
                width - topInset.toFloat(), topWidth / 2f, paint
            )
        }
        if (bottomColor != Color.TRANSPARENT && this.bottomWidth > 0) {
            paint.color = bottomColor
            paint.strokeWidth = bottomWidth.toFloat()
            canvas.drawLine(
                bottomInset.toFloat(), height - bottomWidth / 2f,
                width - bottomInset.toFloat(), height - bottomWidth / 2f, paint
            )
        }
    }

    /**
     * Only the size is kept. bounds.left and bounds.top are ignored.
     */
    override fun onBoundsChange(bounds: Rect) {
        this.width = bounds.width()
        this.height = bounds.height()
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
