/*
 * Each iterator() call runs the suspending block afresh, yielding values lazily on demand.
 */
package unnamed

import kotlin.sequences.SequenceScope

class BuiltSequence(val iteratorBlock: suspend SequenceScope<Any?>.() -> Unit) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = kotlin.sequences.iterator(iteratorBlock)
}
