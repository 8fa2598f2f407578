/*
 * Wraps an in-memory Bitmap in a BitmapDrawable and reports it as a drawable result whose data
 * source is memory. The Factory only pairs each bitmap with its request options.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher(private val bitmap: Bitmap, private val context: ImageRequestOptions) : Fetcher {
    class Factory : Fetcher.Factory<Bitmap> {
        override fun create(data: Bitmap, options: ImageRequestOptions): Fetcher {
            return BitmapFetcher(data, options)
        }
    }

    override suspend fun fetch(): FetchResult? {
        val resources = context.context.resources
        // The resources come from the request's context, so the drawable's density follows the
        // display's resources.
        val drawable = BitmapDrawable(resources, bitmap)
        return DrawableResult(drawable, false, DataSource.MEMORY)
    }
}
