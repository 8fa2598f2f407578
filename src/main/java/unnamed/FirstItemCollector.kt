/*
 * Stores the first value the predicate accepts, then throws FlowAbortException carrying this
 * collector so collection stops there.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector(
    val predicate: suspend (Any?) -> Boolean,
    val resultHolder: ValueHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            resultHolder.value = value
            throw FlowAbortException(this)
        }
    }
}
