/*
 * Holds two helpers: a null check over an array prefix, and getting a CoroutineDispatcher for a
 * continuation. For an AtomicSlot, the slot field is claimed through Unsafe by writing
 * CLAIMED_MARKER, and a dispatcher already parked there is reset and reused instead of built.
 */
package unnamed

import sun.misc.Unsafe

object ContinuationUtils {

    /**
     * Throws at the first null among indices 0 until end; end must not exceed the array size.
     */
    fun checkAllNotNull(end: Int, arr: Array<Any?>) {
        for (i in 0 until end) {
            if (arr[i] == null) throw NullPointerException("at index $i")
        }
    }

    fun <T> acquireSegment(resumeIter: Continuation<T>): CoroutineDispatcher<T>? {
        if (resumeIter !is AtomicSlot) return CoroutineDispatcher(1, resumeIter)
        val offset = AtomicSlot.slotOffset
        val unsafe: Unsafe = UnsafeHolder.unsafe
        var claimed: CoroutineDispatcher<T>? = null
        // Claim the slot, taking over a continuation stored there if there is one
        claim@ while (true) {
            val current = unsafe.getObjectVolatile(resumeIter, offset)
            if (current == null) {
                unsafe.putObjectVolatile(resumeIter, offset, CLAIMED_MARKER)
                claimed = null
                break
            }
            if (current is CoroutineDispatcher<*>) {
                do {
                    if (unsafe.compareAndSwapObject(resumeIter, AtomicSlot.slotOffset, current, CLAIMED_MARKER)) {
                        @Suppress("UNCHECKED_CAST")
                        claimed = current as CoroutineDispatcher<T>
                        break@claim
                    }
                } while (unsafe.getObjectVolatile(resumeIter, offset) === current)
                continue
            }
            // The marker or a Throwable keeps the loop spinning; any other value is reported and
            // null is returned.
            if (current !== CLAIMED_MARKER && current !is Throwable) {
                failWithValue(current, "Inconsistent state ")
                return null
            }
        }
        if (claimed != null) {
            val stateOffset = CoroutineDispatcher.stateOffset
            val state = unsafe.getObjectVolatile(claimed, stateOffset)
            var reused: CoroutineDispatcher<T>? = null
            // A completed state that carries an idempotent token is not reused: the dispatcher is
            // detached and a new one is built below.
            if (state is CompletedContinuationState && state.idempotentToken != null) {
                claimed.detach()
            } else {
                // Reset the taken-over continuation before handing it out again
                unsafe.putIntVolatile(claimed, CoroutineDispatcher.decisionOffset, 536870911)
                unsafe.putObjectVolatile(claimed, stateOffset, ActiveMarker)
                reused = claimed
            }
            if (reused != null) {
                return reused
            }
        }
        return CoroutineDispatcher(2, resumeIter)
    }
}
