/*
 * Collects upstream through a null-dropping collector, so downstream sees only non-null values.
 */
package unnamed

class FilterNotNullFlow(val upstream: Flow2<Any>) : Flow2<Any> {
    override suspend fun collect(downstream: FlowCollector<Any>) {
        val collector = FilterNotNullCollector(downstream)
        upstream.collect(collector)
    }
}
