/*
 * Sends cancellation-handler registration for a segment slot through to the wrapped continuation.
 */
package unnamed

class StreamAdapter<E> (val downstream: CancellableContinuationImpl<ChannelResult<E>>) : Waiter {
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        downstream.invokeOnCancellation(segment, index)
    }
}
