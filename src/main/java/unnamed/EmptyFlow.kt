/*
 * Sequence whose skip returns the shared EMPTY instance for any count and whose iteration is
 * handed to EmptyIterator.
 */
package unnamed

class EmptyFlow<Nothing> : SkippableFlow<Nothing> {
    override fun skip(n: Int): Sequence<Nothing> = EMPTY

    companion object {
        val EMPTY = EmptyFlow<Nothing>()
    }

    override fun iterator(): kotlin.collections.Iterator<Nothing> =
        EmptyIterator
}
