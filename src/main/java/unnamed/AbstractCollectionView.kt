package unnamed

/**
 * Collection whose size is the entry count of the backing map of a [MapValuesView].
 */
abstract class AbstractCollectionView<E> : java.util.AbstractCollection<E>() {
    /**
     * The cast requires every subclass to be a MapValuesView, and any other subclass throws
     * ClassCastException here.
     */
    final override val size: Int get() = (this as MapValuesView<*>).map.length
}
