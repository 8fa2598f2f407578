/*
 * Copies a collection into an array by walking its iterator, and treats size only as a first
 * guess. If more elements arrive, the array grows by half; if fewer arrive, the result is trimmed.
 * toObjectArray always builds a fresh plain array. toTypedArray fills the caller's array when it
 * is long enough, otherwise a new array of the same component type, and marks the end with a null.
 */
package unnamed

object ArrayUtils {

    /**
     * Empty array returned for empty collections.
     */
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    // fast conversion, based on internal data structure knowledge
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toObjectArray(collection: Collection<T>): Array<Any?> {
        val size = collection.size
        // Every empty collection gets the same shared EMPTY_ARRAY instance.
        if (size == 0) return EMPTY_ARRAY
        val it = collection.iterator()
        // Covers a nonzero size whose iterator yields nothing.
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var index = 0
        while (true) {
            result[index++] = it.next()
            if (index >= result.size) {
                if (!it.hasNext()) return result as Array<Any?>
                // grow the array by 3/2, capped near the maximum array size
                var newSize = ((index * 3 + 1) ushr 1)
                // If index * 3 + 1 overflows Int, the new size is not above index, so it is
                // clamped; otherwise index 10 grows to 15.
                if (newSize <= index) {
                    if (index >= 2147483645) CrashShieldInitializer.throwOutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // The collection reported more elements than it yielded, so the array is trimmed:
                // size 4 with 3 elements gives length 3.
                return result.copyOf(index) as Array<Any?>
            }
        }
    }

    // fast conversion, based on internal data structure knowledge
    @JvmStatic
    fun <T> toTypedArray(
        collection: Collection<T>,
        array: Array<Any?>,
    ): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // Uses the caller's array only when it can hold all size elements.
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as
                    Array<Any?>
        }
        var index = 0
        while (true) {
            result[index++] = it.next()
            if (index >= result.size) {
                if (!it.hasNext()) return result
                // grow the array by 3/2, capped near the maximum array size
                var newSize = ((index * 3 + 1) ushr 1)
                if (newSize <= index) {
                    if (index >= 2147483645) CrashShieldInitializer.throwOutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                if (result === array) {
                    // The caller's array had spare room, so the slot after the last element is
                    // nulled: 3 elements into length 5 nulls index 3.
                    array[index] = null
                    return array
                }
                return result.copyOf(index)
            }
        }
    }
}
