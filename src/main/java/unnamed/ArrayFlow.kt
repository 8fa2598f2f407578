/*
 * Emits each element of the array, in order, to the collector, nulls included.
 */
package unnamed

class ArrayFlow(val values: Array<Any?>) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
