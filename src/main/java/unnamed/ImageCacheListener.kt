/*
 * A write-only bitmap store. Lookups always return null and trim requests are ignored. Each stored
 * bitmap is forwarded to the BitmapCache together with its byte count.
 */
package unnamed

import android.graphics.Bitmap

class ImageCacheListener(val bridge: BitmapCache) : BitmapStore {

    override fun onTrimLevel(level: Int) {
    }

    override fun getMemoryCacheKey(key: ImageMemoryCache.Key): ImageMemoryCache.Value? {
        return null
    }

    override fun store(key: ImageMemoryCache.Key, bitmap: Bitmap, parameters: Map<String, Any>) {
        bridge.put2(key, bitmap, parameters, Bitmaps.byteCount(bitmap))
    }
}
