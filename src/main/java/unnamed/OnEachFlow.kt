/*
 * Flow wrapper that runs action on each upstream value before passing it downstream; if action
 * throws, that value never reaches the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow(
    val upstream: Flow<Any?>,
    val action: suspend (Any?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                action(value)
                collector.emit(value)
            }
        })
    }
}
