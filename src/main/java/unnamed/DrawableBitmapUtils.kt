/*
 * Renders a Drawable into a Bitmap of a requested config and size, returning the drawable's own
 * bitmap when it already fits. The reuse check and the drawing path pick target dimensions the
 * same way, so they agree on when no new bitmap is needed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableBitmapUtils {
    fun Drawable.toBitmap(
        config: Bitmap.Config?,
        size: j03,
        scale: po2,
        allowInexactSize: Boolean
    ): Bitmap {
        // Fast path: the drawable is already a bitmap.
        if (this is BitmapDrawable) {
            // A null config, or one for which b.b returns true, is compared as ARGB_8888, the same
            // choice made for outConfig below.
            if (bitmap.config == (if (config != null && !b.b(config)) config else Bitmap.Config.ARGB_8888)) {
                if (allowInexactSize) {
                    return bitmap
                } else {
                    val sourceWidth = bitmap.width
                    val sourceHeight = bitmap.height
                    // The existing bitmap is reused only when sb0.b gives exactly 1.0; any other
                    // value falls through to redrawing.
                    if (sb0.b(
                            sourceWidth,
                            sourceHeight,
                            if (size == j03.c) bitmap.width else r.e(size.a, scale),
                            if (size == j03.c) bitmap.height else r.e(size.b_3, scale),
                            scale
                        ) == 1.0) {
                        return bitmap
                    }
                }
            }
        }

        val drawable = mutate()

        // Fall back to 512 px when the drawable has no positive size
        val srcWidth = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth)
            .takeIf { it > 0 } ?: 512
        val srcHeight = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight)
            .takeIf { it > 0 } ?: 512
        // When size equals j03.c the source size is kept as the target, so a drawable with no
        // intrinsic size targets 512×512.
        val dstWidth = if (size == j03.c) srcWidth else r.e(size.a, scale)
        val dstHeight = if (size == j03.c) srcHeight else r.e(size.b_3, scale)
        val dstScale = sb0.b(srcWidth, srcHeight, dstWidth, dstHeight, scale)

        val outWidth = oy1.a(srcWidth * dstScale)
        val outHeight = oy1.a(dstScale * srcHeight)
        val outConfig = if (config == null || b.b(config)) Bitmap.Config.ARGB_8888 else config

        val bitmap = Bitmap.createBitmap(outWidth, outHeight, outConfig)
        val bounds = drawable.bounds
        val oldLeft = bounds.left
        val oldTop = bounds.top
        val oldRight = bounds.right
        val oldBottom = bounds.bottom
        // Bounds are set to fill the new bitmap only while drawing, then restored so the drawable
        // keeps its previous bounds.
        drawable.setBounds(0, 0, outWidth, outHeight)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }
}
