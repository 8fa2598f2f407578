/*
 * Exposes an array as an Iterable, building a new ArrayIterator on each iterator() call.
 */
package unnamed

internal class ArrayIterable<out T>(private val items: Array<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = ArrayIterator(items)
}
