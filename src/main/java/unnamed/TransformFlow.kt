/*
 * Wraps a source flow; each collection hands the downstream collector and transform to a
 * DropWhileCollector with its own new CollectorState, so separate collections share no state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow<T>(
    private val source: Flow<T>,
    private val transform: suspend (T) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(DropWhileCollector(CollectorState(), collector, transform))
    }

}
