/*
 * Passes values downstream only from the first value the predicate rejects onward. The shared flag
 * records that switch and is never reset.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DropWhileCollector<T>(
    val state: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (state.element) {
            downstream.emit(value)
            return
        }

        // Not yet seen 'false' from the predicate
        if (predicate(value)) {
            return // drop
        } else {
            // With the predicate it < 3, inputs 1, 4, 2 emit 4 and then 2.
            state.element = true
            downstream.emit(value)
        }
    }
}
