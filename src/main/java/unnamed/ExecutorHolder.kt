package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** A singleton for the cached-pool executor. */
object ExecutorHolder {
    private val initializing = AtomicBoolean(false)
    /**
     * The pool is created on first access and not before.
     */
    private val threadPoolExecutor by lazy {
        Executors.newCachedThreadPool()
    }
}
