/*
 * Keeps a doubly linked node whose next and prev links are read and written through Unsafe at
 * field offsets found once by reflection. Subclasses decide when a node counts as removed. remove
 * splices the node out by linking its nearest live predecessor to its nearest live successor. It
 * uses a compare-and-swap on the successor's prev and retries while either end is itself being
 * removed. A next link holding CLOSED reads as null.
 */
package unnamed

/**
 * Abstract base class for two-way concurrent linked nodes.
 */
abstract class ListNode<N : ListNode<N>>(prev: ListSegment?) {
    abstract val isRemoved: Boolean

    companion object {
        /**
         * The offset is looked up by the backing field's name, so renaming that field makes class
         * initialization fail.
         */
        @JvmField
        val NEXT_OFFSET: Long = UnsafeAccess.unsafe.objectFieldOffset(ListNode::class.java.getDeclaredField("_next\$volatile"))

        @JvmField
        val PREV_OFFSET: Long = UnsafeAccess.unsafe.objectFieldOffset(ListNode::class.java.getDeclaredField("_prev\$volatile"))

        @JvmField
        val ZERO: Int = 0
    }

    // Accessed through Unsafe by the offsets above
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        UnsafeAccess.unsafe.putObjectVolatile(this, PREV_OFFSET, null)
    }

    /**
     * Returns the reference to the next node, or null if there is none or the list is closed
     */
    val next: N?
        get() {
            val node = UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET)
            if (node === CLOSED) return null
            @Suppress("unchecked_cast")
            return node as N?
        }

    fun remove() {
        // The last node, or one whose next is CLOSED, is never unlinked.
        if (next == null) return

        retry@ while (true) {

            val prev = UnsafeAccess.unsafe.getObjectVolatile(this, PREV_OFFSET) as ListNode<*>?

            var normPrev: ListNode<*>? = prev
            while (normPrev != null && normPrev.isRemoved) {
                normPrev = UnsafeAccess.unsafe.getObjectVolatile(normPrev, PREV_OFFSET) as ListNode<*>?  // move to actual prev
            }

            var newNext: ListNode<*> = next!!

            while (newNext.isRemoved) { //  move to actual next
                newNext = newNext.next ?: break
            }

            while (true) {

                val normPrevOff = UnsafeAccess.unsafe.getObjectVolatile(newNext, PREV_OFFSET)
                var normPrevNew: ListNode<*>? = normPrev

                // A successor whose prev is null keeps null rather than receiving normPrev.
                if (normPrevOff == null) normPrevNew = null

                if (!UnsafeAccess.unsafe.compareAndSwapObject(newNext, PREV_OFFSET, normPrevOff, normPrevNew)) {
                    continue
                }

                if (normPrev != null) {
                    UnsafeAccess.unsafe.putObjectVolatile(normPrev, NEXT_OFFSET, newNext)
                }

                // If either neighbour was removed meanwhile, the splice may not have bypassed
                // every removed node, so the whole search restarts.
                if (newNext.isRemoved && newNext.next != null || normPrev != null && normPrev.isRemoved) {
                    continue@retry
                }

                return
            }
        }
    }

}
