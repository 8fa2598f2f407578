package unnamed

import android.content.Context

object ImageLoaderProvider {
  @JvmField
  var imageLoader: ImageLoader? = null

  /**
   * Gets the singleton ImageLoader instance.
   *
   * If the application context is an [ImageLoaderFactory], it creates the loader;
   * otherwise a default loader is built.
   */
  @JvmStatic
  fun getImageLoader(context: Context): ImageLoader {
    val existingLoader = imageLoader
    if (existingLoader != null) {
      return existingLoader
    }

    // The unsynchronized read is the fast path. The recheck under the lock keeps two threads from
    // both building a loader.
    return synchronized(this) {
      val doubleChecked = imageLoader
      if (doubleChecked != null) {
        doubleChecked
      } else {
        val appContext = context.applicationContext
        // The factory check uses the application context, while the default builder gets the
        // context passed in.
        val loader = (appContext as? ImageLoaderFactory)?.newImageLoader()
          ?: ImageLoader.Builder(context).build()
        imageLoader = loader
        loader
      }
    }
  }
}
