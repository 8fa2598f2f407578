/*
 * Abstract type joining x50 with Closeable; subclasses must supply mainExecutor.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

abstract class ExecutorBackedDispatcher() : x50(), Closeable {
    abstract val mainExecutor: Executor
}
