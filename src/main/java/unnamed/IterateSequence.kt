/*
 * Each iterator calls the seed, then applies nextFunction to the previous value, ending at the
 * first null.
 */
package unnamed

class IterateSequence<T>(
    val seedFunction: NoArgFunction<T>,
    val nextFunction: ValueFunction<T, T>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = IterateIterator(this)
}
