package unnamed

/**
 * A [Sequence] with an extra operation that takes an element count.
 */
interface SkippableFlow<T> : Sequence<T> {
    /**
     * Returns a sequence for the given element count.
     */
    public fun skip(n: Int): Sequence<T>
}
