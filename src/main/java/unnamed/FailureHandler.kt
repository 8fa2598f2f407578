/*
 * On failure, builds a cancellation cause from the parent job and cancels the wrapped child with
 * it. For a reusable child, it first races on the delegate's state slot. A claimed marker is
 * swapped for the cause and the method returns, as it also does if a Throwable is already there.
 * Any other state is cleared to null before the child is cancelled.
 */
package unnamed

class FailureHandler(private val future: CoroutineDispatcher<*>) : CompletionCallback() {
    override fun onFailure(t: Throwable) {
        val job = parentJob()
        val child = future
        val cause = child.cancellationCause(job)
        if (child.isReusable()) {
            // Hand the cause to the reusable continuation so it can cancel itself later
            val dispatched = child.delegate as ReusableContinuation
            val offset = ReusableContinuation.stateOffset
            while (true) {
                val state = UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset)
                val claimed = ContinuationMarkers.claimed
                if (state == claimed) {
                    if (UnsafeAccess.unsafe.compareAndSwapObject(dispatched, offset, claimed, cause)) {
                        return
                    }
                    // Another thread changed the state between the read and the swap, so read it
                    // again.
                    continue
                }
                if (state is Throwable) {
                    return
                }
                if (UnsafeAccess.unsafe.compareAndSwapObject(dispatched, offset, state, null)) {
                    break
                }
            }
        }
        child.cancel(cause)
        if (!child.isReusable()) {
            child.detachChild()
        }
    }
}
