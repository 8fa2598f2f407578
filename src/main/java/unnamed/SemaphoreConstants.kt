/*
 * Holds semaphore tuning numbers read through a53.b under kotlinx.coroutines property names, with
 * 100 and 16 passed first, and four named Symbol markers.
 */
package unnamed

import kotlinx.coroutines.internal.Symbol

object SemaphoreConstants {
    @JvmField
    val MAX_SPIN_CYCLES: Int = a53.b(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles")

    @JvmField
    val PERMIT = Symbol("PERMIT")

    @JvmField
    val TAKEN = Symbol("TAKEN")

    @JvmField
    val BROKEN = Symbol("BROKEN")

    @JvmField
    val CANCELLED = Symbol("CANCELLED")

    @JvmField
    val SEGMENT_SIZE: Int = a53.b(16, 12, "kotlinx.coroutines.semaphore.segmentSize")
}
