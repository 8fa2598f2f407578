/*
 * Groups elements from an iterator into fixed-size lists inside a sequence builder.
 */
package unnamed

class SlidingWindowCoroutine(
    val source: Iterator<Any?>
) {

    // Yields consecutive windows of WINDOW_SIZE elements; a shorter last window is yielded too.
    suspend fun SequenceScope<List<Any?>>.collectWindows() {
        var buffer = ArrayList<Any?>(WINDOW_SIZE)
        var remainingSkips = 0

        source.forEach { element ->
            if (remainingSkips > 0) {
                remainingSkips--
                return@forEach
            }

            buffer.add(element)

            if (buffer.size == WINDOW_SIZE) {
                yield(buffer)
                // A fresh list follows each yield, so the list already handed to the consumer is
                // not changed later.
                buffer = ArrayList(WINDOW_SIZE)
                // WINDOW_STEP equals WINDOW_SIZE, so this is 0 and windows never overlap or skip.
                // For example, 45 elements yield windows of 20, 20 and 5.
                remainingSkips = WINDOW_STEP - WINDOW_SIZE
            }
        }

        if (buffer.isNotEmpty()) {
            yield(buffer)
        }
    }

    private companion object {
        const val WINDOW_SIZE = 20
        const val WINDOW_STEP = 20
    }
}
