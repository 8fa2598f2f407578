package unnamed

/**
 * Both bounds are inclusive; nothing here forces start to be at most endInclusive.
 */
interface ClosedRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    fun isEmpty(): Boolean
}
