package unnamed

/**
 * Collects [upstream] through a [SafeCollector] that wraps the downstream collector together with [transform].
 */
class SubscribedFlow<T>(
    private val upstream: SharedEventFlow<T>,
    private val transform: suspend FlowCollector<T>.() -> Unit
): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SafeCollector(collector, transform))
    }
}
