package unnamed

/**
 * A sequence which returns the values from the underlying [sequence][sequence], drop the first [count] values.
 */
class DropSequence<T>(
        val sequence: Sequence<T>,
        val count: Int
) : Sequence<T>, SkippableFlow<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count" }
    }

    /**
     * Counts are merged so that chained drops do not nest: drop(2) then drop(3) gives one
     * DropSequence that skips 5.
     */
    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        // on overflow, wrap this sequence instead of merging the counts
        return if (newCount < 0) DropSequence(this, n) else DropSequence(sequence, newCount)
    }

    /**
     * Skipping is lazy and happens on the first hasNext or next call. If the source is shorter
     * than count, the sequence is empty.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()
        private var left = count

        override fun hasNext(): Boolean {
            while (left > 0) {
                if (iterator.hasNext()) {
                    iterator.next()
                    left--
                } else {
                    break
                }
            }

            return iterator.hasNext()
        }

        override fun next(): T {
            while (left > 0) {
                if (iterator.hasNext()) {
                    iterator.next()
                    left--
                } else {
                    break
                }
            }

            return iterator.next()
        }
    }
}
