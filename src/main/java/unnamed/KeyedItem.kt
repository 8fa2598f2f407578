package unnamed

/**
 * An item that ByFieldComparator orders by its sort key; a null key sorts first.
 */
interface KeyedItem {
    val sortKey: Comparable<*>?
}
