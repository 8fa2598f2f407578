package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Low 16 bits count cleaned slots, high bits count pointers: 2 pointers and 3 cleaned give (2 shl
 * 16) + 3 = 131075.
 */
abstract class CleanableSegment<S : CleanableSegment<S>>(
    @JvmField val id: Long,
    prev: S?,
    startingPointer: Int
) : NotCompleted, ConcurrentLinkedListNode<S>(prev) {
    // The bits above POINTERS_SHIFT count the pointers to this segment, the bits below count the cleaned slots
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = startingPointer shl POINTERS_SHIFT

    /**
     * Equal to numberOfSlots means all slots cleaned and no pointers; the tail is never removed.
     */
    override val isRemoved: Boolean
        get() = updater.get(this) == numberOfSlots && next != null

    // Drops one pointer and reports whether the segment is removed afterwards
    fun decPointers(): Boolean {
        return updater.addAndGet(this, -(1 shl POINTERS_SHIFT)) == numberOfSlots && next != null
    }

    fun onSlotCleaned() {
        // The segment is removed only once its last slot is cleaned and no pointer remains.
        if (updater.incrementAndGet(this) == numberOfSlots) {
            remove()
        }
    }

    // Adds a pointer unless the segment is already removed
    fun tryIncPointers(): Boolean {
        // Retries until the compare-and-set wins or the segment is seen as removed.
        while (true) {
            val cur = updater.get(this)
            if (cur == numberOfSlots && next != null) {
                return false
            }
            if (updater.compareAndSet(this, cur, cur + (1 shl POINTERS_SHIFT))) {
                return true
            }
        }
    }

    abstract val numberOfSlots: Int

    abstract fun onCancellation(index: Int, context: CoroutineContext)

    companion object {
        @JvmField
        val updater: AtomicIntegerFieldUpdater<CleanableSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(CleanableSegment::class.java, "cleanedAndPointers\$volatile")

        // numberOfSlots must stay below 1 shl 16, or cleaned slots spill into the pointer bits.
        private const val POINTERS_SHIFT: Int = 16
    }

}
