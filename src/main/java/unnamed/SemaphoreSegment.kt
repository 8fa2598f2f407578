/*
 * Forms one segment of a linked chain, holding SEGMENT_SIZE atomic slots. Cancelling a slot stores
 * CANCELLED there before calling onSlotCancelled, so the marker is already in place when that hook
 * runs.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pinned: Int) : ViewHolder<SemaphoreSegment>(id, prev, pinned) {
    val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    override fun getMaxSlots(): Int {
        return SemaphoreConstants.SEGMENT_SIZE
    }

    override fun markSlotCancelled(index: Int, t: ContextElement) {
        slots.set(index, SemaphoreConstants.CANCELLED)
        onSlotCancelled()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    }
}
