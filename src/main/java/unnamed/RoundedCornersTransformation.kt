/*
 * Crops a bitmap to a target size and rounds each corner with its own radius. The output size
 * comes from the requested size, or from a multiplier applied to both sides when only one side is
 * known. The input is drawn through a scaled, centered bitmap shader into a rounded-rect path on a
 * cleared canvas. cacheKey, equals and hashCode all depend only on the four radii.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    val radiusTopLeft: Float,
    val radiusTopRight: Float,
    val radiusBottomRight: Float,
    val radiusBottomLeft: Float,
) : Transformation {

    /**
     * All radii zero: the image is resized and cropped but its corners stay square.
     */
    constructor() : this(0f, 0f, 0f, 0f)

    /**
     * Built from the class name and the four radii, so two keys match exactly when equals holds.
     */
    override val cacheKey = "${RoundedCornersTransformation::class.java.name}-$radiusTopLeft,$radiusTopRight,$radiusBottomRight,$radiusBottomLeft"

    init {
        // A zero radius leaves its corner square; any negative radius makes construction throw
        // IllegalArgumentException.
        require(radiusTopLeft >= 0 && radiusTopRight >= 0 && radiusBottomRight >= 0 && radiusBottomLeft >= 0) { "All radii must be >= 0." }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (dstWidth, dstHeight) = if (size == Size.ORIGINAL) {
            input.width to input.height
        } else {
            // Only pixel dimensions count here; any other Dimension kind becomes null.
            val dstWidth = (size.width as? Dimension.Pixels)?.px
            val dstHeight = (size.height as? Dimension.Pixels)?.px
            if (dstWidth != null && dstHeight != null) {
                dstWidth to dstHeight
            } else {
                // A missing side is passed as Int.MIN_VALUE. Both sides are then multiplied by the
                // same factor, so the aspect ratio is kept: for example, a 200x100 input with a
                // multiplier of 0.5 gives 100x50.
                val scale = DecodeUtils.computeSizeMultiplier(
                    input.width,
                    input.height,
                    dstWidth ?: Int.MIN_VALUE,
                    dstHeight ?: Int.MIN_VALUE,
                    Scale.FILL
                )
                val width = (input.width * scale).roundToInt()
                val height = (input.height * scale).roundToInt()
                width to height
            }
        }

        // A null input config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(dstWidth, dstHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Draw the transparent bitmap.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val scale = DecodeUtils.computeSizeMultiplier(
            input.width,
            input.height,
            dstWidth,
            dstHeight,
            Scale.FILL
        ).toFloat()
        // Centers the scaled image. For example, a 100x100 target with a 200x100 input at scale
        // 1.0 gives dx = -50 and dy = 0, cropping 50 px from each side.
        val dx = (dstWidth - input.width * scale) / 2
        val dy = (dstHeight - input.height * scale) / 2
        val matrix = Matrix().apply {
            setTranslate(dx, dy)
            // preScale makes the scale apply before the translation, so dx and dy are in output
            // pixels.
            preScale(scale, scale)
        }
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }

        // Round the corners of the output.
        val radius = floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft)
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // The radius array gives each corner the same x and y radius, in addRoundRect's order:
        // top-left, top-right, bottom-right, bottom-left. Pixels outside the path stay
        // transparent.
        canvas.drawPath(Path().apply { addRoundRect(rectF, radius, Path.Direction.CW) }, paint)

        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RoundedCornersTransformation) {
            return radiusTopLeft == other.radiusTopLeft && radiusTopRight == other.radiusTopRight && radiusBottomRight == other.radiusBottomRight && radiusBottomLeft == other.radiusBottomLeft
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the four radii in the same order that equals compares them.
        var result = radiusTopLeft.hashCode()
        result = 31 * result + radiusTopRight.hashCode()
        result = 31 * result + radiusBottomRight.hashCode()
        result = 31 * result + radiusBottomLeft.hashCode()
        return result
    }
}
