/*
 * Turns a drawable into a fetch result. Vector drawables, platform or compat, are rasterized with
 * the request's config, size, precision and RGB565 setting, then wrapped in a BitmapDrawable;
 * other drawables pass through unchanged, and the result is always marked as coming from memory.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class DrawableDecoder(
    val drawable: Drawable,
    val options: ImageRequestOptions,
) : Fetcher {

    override suspend fun decode(): FetchResult {
        val isVector = drawable is VectorDrawable || drawable is VectorDrawableCompat
        // Shadows the property, so from here on `drawable` means the possibly rasterized one.
        val drawable = if (isVector) {
            val config = options.config
            val size = options.sizeResolver
            val scale = options.precision
            val allowConversionToBitmap = options.allowRgb565
            val bitmap = DrawableUtils.convertToBitmap(drawable, config, size, scale, allowConversionToBitmap)
            BitmapDrawable(options.context.resources, bitmap)
        } else {
            drawable
        }

        return DrawableResult(drawable, isVector, DataSource.MEMORY)
    }
}
