package unnamed

import android.graphics.Bitmap

/**
 * A cache for decoded [Bitmap]s.
 */
public interface BitmapCache {

    /**
     * Return the cached value for [key] if present, or null otherwise.
     */
    public operator fun get(key: MemoryCache.Key): MemoryCache.Value?

    /**
     * Cache the decoded [bitmap] in memory.
     * @param extras Extra metadata about the bitmap.
     */
    public fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any?>, size: Int)

    /**
     * Trim the cache to the specified [level].
     */
    public fun trim(level: Int)
}
