/*
 * Suspending loader of an optional DrawableHolder, created by Factory per key and options.
 */
package unnamed

interface RoleLoader {
    interface Factory {
        fun create(data: CacheKey2, options: ImageRequestOptions): RoleLoader
    }
    suspend fun load(): DrawableHolder?
}
