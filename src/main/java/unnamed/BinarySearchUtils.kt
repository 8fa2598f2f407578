/*
 * Binary search, over entries that must ascend, that returns the index holding key + 1, or the
 * insertion point when no entry equals it; the four Symbol fields are separate markers.
 */
package unnamed

import kotlinx.coroutines.internal.Symbol

object BinarySearchUtils {
    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")
    @JvmField
    val NULL_TOKEN = Symbol("NULL")
    @JvmField
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    @JvmField
    val DONE = Symbol("DONE")

    @JvmStatic
    fun indexOfKey(obj: rr2, key: Int): Int {
        val keys = obj.f
        var low = 0
        var high = obj.e.size - 1
        // Entries [2, 5, 9]: key 4 seeks 5 and returns 1; key 5 seeks 6 and ends with low at 2.
        val target = key + 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val cmp = keys[mid]
            when {
                cmp < target -> low = mid + 1
                cmp > target -> high = mid - 1
                else -> return mid
            }
        }
        // no exact match: the insertion point
        return low
    }
}
