/*
 * Hands each drawable and its request options to a new DrawableDecoder.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableDecoderFactory : Fetcher.Factory<Drawable> {

    override fun create(data: Drawable, options: ImageRequestOptions): Fetcher {
        return DrawableDecoder(data, options)
    }
}
