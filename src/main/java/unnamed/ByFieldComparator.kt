/*
 * Orders items by their KeyedItem sortKey using compareValues; an item that is not a KeyedItem
 * throws ClassCastException.
 */
package unnamed

class ByFieldComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as KeyedItem).sortKey, (b as KeyedItem).sortKey)
}
