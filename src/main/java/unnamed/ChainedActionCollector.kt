package unnamed

import kotlin.coroutines.coroutineContext

class ChainedActionCollector<T>(
    val upstream: ValueCollector<T>,
    val transform: suspend ValueCollector<T>.() -> Unit
) : ValueCollector<T> {

    override suspend fun emit(value: T) = upstream.emit(value)

    // Runs the action on a context-checking wrapper, then the action of a chained collector.
    suspend fun collect() {
        val wrapped = ContextPreservingCollector(upstream, coroutineContext)
        try {
            transform(wrapped)
        } finally {
            // Released even when transform throws.
            wrapped.releaseIntercepted()
        }

        with(upstream) {
            // Recurses down a chain of these collectors, running each one's action in turn.
            if (this is ChainedActionCollector<*>) {
                collect()
            }
        }
    }
}
