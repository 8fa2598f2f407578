/*
 * Suspending function that holds a collector and, when given a scope, passes both to the stored
 * transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScopedFlowCollectCoroutine(
    private val transform: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        transform(scope, collector)
    }
}
