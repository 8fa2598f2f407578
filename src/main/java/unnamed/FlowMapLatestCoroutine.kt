/*
 * Suspending function that runs the transform on a value and emits its result to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowMapLatestCoroutine<T, R>(
    private val transform: suspend (T) -> R
) : suspend (FlowCollector<R>, T) -> Unit {

    override suspend fun invoke(collector: FlowCollector<R>, value: T) {
        collector.emit(transform(value))
    }
}
