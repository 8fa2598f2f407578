/*
 * Presents the values of a MapStorage as a live collection. Size, emptiness, membership and
 * iteration read straight from the map, and clear or removal change it. Adding is unsupported
 * because a value alone has no key. Each removal method calls ensureMutable on the map first.
 */
package unnamed

private class MapValuesView<V>(val map: MapStorage<*, V>) : AbstractCollectionView<V>() {
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() = map.clear()

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: V): Boolean {
        map.ensureMutable()
        // Removes the single entry found by indexOf, so other entries holding the same value stay.
        val idx = map.indexOf(element)
        if (idx < 0)
            return false
        map.removeAt(idx)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        map.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        map.ensureMutable()
        return super.retainAll(elements)
    }

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> = MapStorage.ValuesIterator(map)
}
