package unnamed

/**
 * Splits [input] into the ranges between the matches found by [nextMatch].
 * When [limit] is positive, at most [limit] ranges are produced.
 */
class MatchSequence(
        private val input: CharSequence,
        private val limit: Int,
        private val nextMatch: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 while the next item is not computed yet, 0 when done, 1 when an item is ready
        var nextState = -1
        // Always 0, since an input length is never negative.
        var currentStartIndex = 0.coerceIn(0, input.length)
        var nextSearchIndex = currentStartIndex
        var nextItem: IntRange? = null
        var counter = 0

        fun calcNext() {
            // A negative search index means the final range has already been produced.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // When the limit is reached, the last range covers the rest of the input. With limit
            // 2, "a,b,c" split on commas gives 0..0, then 2..4.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = input.nextMatch(nextSearchIndex)
                if (match == null) {
                    // With no further match, the rest becomes the last range. Empty input yields
                    // the single empty range 0..-1.
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // Next search starts from the next index after an empty match
                    nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calcNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            // The item is cleared and the state reset, so the following call computes the next
            // range.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
