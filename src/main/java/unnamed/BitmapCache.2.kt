/*
 * Declares a bitmap cache keyed by CacheKey, with lookup, storage with extras, and trimming by
 * level.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCache {
    fun get(key: CacheKey): CacheValue?

    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
