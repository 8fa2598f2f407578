/*
 * Turns an ImageRequest into an ImageSource, or fetches a page and reports through a download
 * callback. Builder assembles the concrete DataSourceFactoryImpl and fills every unset dependency
 * with a lazily created default.
 */
package unnamed

import android.content.Context

interface DataSourceFactory {
    fun createSource(request: ImageRequest) : ImageSource

    fun fetchPage(request: ImageRequest, callback: DownloadBitmapContinuation) : Any?

    class Builder(context: Context) {
        // Holding the application context means the builder never keeps a short-lived Activity
        // alive.
        private val context: Context = context.applicationContext
        private val defaults: RequestOptions = DEFAULT_REQUEST_OPTIONS
        private var keyFactory: UnsafeLazy<@JvmSuppressWildcards KeyResolver>? = null
        private var pageSourceFactory: UnsafeLazy<@JvmSuppressWildcards PageSourceFactory>? = null
        private var config: ImageConfig? = null
        // Created once per Builder, so every build() call on the same builder shares this cache
        // instance.
        private val cache = ImageCache()

        fun build(): DataSourceFactoryImpl {
            // A null keyFactory or pageSourceFactory is replaced by a synchronized lazy provider
            // that receives this builder. A null config becomes a fresh ImageConfig.
            return DataSourceFactoryImpl(
                context,
                defaults,
                keyFactory ?: SynchronizedLazy(LazyKeyResolverProvider(this, 0)),
                pageSourceFactory ?: SynchronizedLazy(LazyDatabaseProvider(this, 0)),
                SynchronizedLazy(KeyProvider()),
                config ?: ImageConfig(),
                cache
            )
        }
    }
}
