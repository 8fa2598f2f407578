/*
 * Base for flows whose collect wraps the given collector together with the caller's coroutine
 * context and hands emission to the subclass's collectSafely.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class BaseFlow<T> : Flow2<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.collectSafely()
        } finally {
            // Runs even when collectSafely throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    protected abstract suspend fun SafeCollector<T>.collectSafely()
}
