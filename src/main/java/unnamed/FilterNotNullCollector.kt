/*
 * Forwards each non-null value downstream and silently drops nulls.
 */
package unnamed

class FilterNotNullCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
