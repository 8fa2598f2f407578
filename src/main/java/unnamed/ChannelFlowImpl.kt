/*
 * Adapts a plain Flow to ChannelFlowOperator: collecting forwards every value from source to the
 * collector unchanged, and create builds a fresh wrapper over the same source with new context,
 * capacity and overflow settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChannelFlowImpl<T>(
    private val source: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(capacity, onBufferOverflow, context, source) {
    override suspend fun collectImpl(collector: FlowCollector<T>) =
        source.collect(collector)

    /**
     * Returns the wrapped source itself, without this wrapper's own settings.
     */
    override fun dropChannelOperators() = source

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) =
        ChannelFlowImpl(source, context, capacity, onBufferOverflow)
}
