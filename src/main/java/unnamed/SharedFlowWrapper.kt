/*
 * Exposes a MutableTaskFlow as a read-only flow. collect delegates straight to the upstream, and
 * fuse passes any change of context, capacity or overflow policy to SharedFlows.fuse.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SharedFlowWrapper<T>(
    upstream: MutableTaskFlow<T>,
    scopeD: ExceptionJob,
) : Flow3<T>, BaseFlow<T>, BufferableChannel<T> {
    val upstream: Flow3<T> = upstream

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseFlow<T> =
        SharedFlows.fuse(this, context, capacity, onBufferOverflow)

    suspend override fun collect(thiz: FlowCollector<T>) = upstream.collect(thiz)
}
