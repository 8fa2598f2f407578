/*
 * Adds buffer and flowOn operators to Flow2. Each one checks its argument, then either fuses the
 * setting into a FusibleFlow or wraps the flow in a ChannelFlowOperatorImpl.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> Flow2<T>.buffer(capacity: Int): Flow2<T> {
    require(capacity >= 0 || capacity == BUFFERED || capacity == CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }

    var capacity: Int = capacity
    var onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    // Example: buffer(CONFLATED) passes capacity 0 with DROP_OLDEST, while buffer(5) passes 5 with
    // SUSPEND.
    if (capacity == CONFLATED) {
        // a conflated buffer is an empty buffer that drops the oldest value on overflow
        capacity = 0
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    if (this is FusibleFlow) {
        return fuse(capacity = capacity, onBufferOverflow = onBufferOverflow)
    } else {
        return ChannelFlowOperatorImpl(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
    }
}

fun <T> Flow2<T>.flowOn(context: CoroutineContext): Flow2<T> {
    require(context.get(Job) == null) {
        "Flow context cannot contain job in it. Had $context"
    }
    // An empty context changes nothing, so the same flow is returned rather than a wrapper around
    // it.
    if (context == EmptyCoroutineContext) {
        return this
    } else {
        if (this is FusibleFlow) {
            return fuse(context = context)
        } else {
            return ChannelFlowOperatorImpl(this, context = context)
        }
    }
}
