/*
 * Combines the latest values of several flows. Each flow is collected in its own coroutine, which
 * tags each value with the flow's index and sends it into a shared channel buffered to the flow
 * count. The receiving loop stores values into latestValues and drains what is already queued
 * without suspending. It calls transform only once every slot has been filled. A shared counter
 * closes the channel when the last collector finishes, which ends the loop; with no flows it
 * returns at once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

private suspend fun <R, T> CoroutineScope.combineInternal(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T?>) -> Unit
) {
    val size = flows.size
    if (size == 0) return
    val latestValues = arrayOfNulls<Any?>(size)
    // Slots start at the sentinel rather than null, so a null emitted by a flow still counts as a
    // received value.
    latestValues.fill(UNINITIALIZED)
    val channel = Channel<IndexedValue<T>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            // Send each element together with its index into the shared channel
            try {
                flows[i].collect(object : FlowCollector<T> {
                    override suspend fun emit(value: T) {
                        channel.send(IndexedValue(i, value))
                        yield()
                    }
                })
            } finally {
                // Close the channel once every flow has completed
                if (nonClosed.decrementAndGet() == 0) {
                    channel.close()
                }
            }
        }
    }
    // Counts slots still holding the sentinel; transform is skipped until this reaches zero.
    var remainingAbsentValues = size
    val visited = ByteArray(size)
    // Each index in visited is marked with the current batch number, so the array never has to be
    // cleared between batches.
    var iterationNumber: Byte = 1
    while (true) {
        val drainedValue = channel.receiveCatching().getOrNull() ?: return // closed
        var index = drainedValue.index
        var value: Any? = drainedValue.value
        do {
            val previous = latestValues[index]
            latestValues[index] = value
            if (previous === UNINITIALIZED) {
                remainingAbsentValues--
            }
            // Received a value for an index that was already received -> emit
            if (visited[index] == iterationNumber) {
                break
            }
            visited[index] = iterationNumber
            // Take the next value without suspending
            val unwrappedValue = channel.tryReceive().getOrNull() ?: break
            index = unwrappedValue.index
            value = unwrappedValue.value
        } while (true)
        if (remainingAbsentValues == 0) {
            val results = arrayFactory()
            // With no factory, transform receives the live latestValues array itself; otherwise
            // the values are copied into a fresh array first.
            if (results == null) {
                @Suppress("UNCHECKED_CAST")
                collector.transform(latestValues as Array<T?>)
            } else {
                @Suppress("UNCHECKED_CAST")
                latestValues.copyInto(results as Array<Any?>)
                collector.transform(results)
            }
        }
        ++iterationNumber
    }
}
