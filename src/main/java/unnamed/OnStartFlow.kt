/*
 * Flow that runs onStart before collecting upstream, so values emitted by onStart reach the
 * collector first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class OnStartFlow(
    val upstream: Flow<Any?>,
    val onStart: suspend (FlowCollector<Any?>) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The start action emits through a collector bound to the collecting coroutine's context
        val safeCollector = SafeCollector(collector, coroutineContext)
        // releaseIntercepted sits in finally, so the SafeCollector is released even when onStart
        // throws; upstream is only collected after onStart returns normally.
        try {
            onStart(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
