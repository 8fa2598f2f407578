/*
 * Presents an Int shared flow as a StateFlow whose value is the newest element of its buffer, read
 * under the flow's own lock. increment reads that value and emits it plus i inside the same lock,
 * so two increment calls run one after the other instead of interleaving.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

class CounterStateFlow(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, bufferCapacity, onBufferOverflow), StateFlow<Int> {
    override val value: Int
        get() = synchronized(this) {
            // last element of the replay cache
            val buffer = buffer!!
            (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }

    fun increment(i: Int) {
        synchronized(this) {
            val buffer = buffer!!
            val currentState =
                (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
            // Int addition wraps on overflow, so Int.MAX_VALUE plus 1 is emitted as Int.MIN_VALUE.
            val newState = currentState + i
            tryEmit(newState)
        }
    }
}
