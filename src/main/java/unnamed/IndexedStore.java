package unnamed;

/**
 * A store whose elements are read by index through an ElementView (ArrayItemAccessor).
 */
public abstract class IndexedStore<K, V> {
    /**
     * The backing array that views index into.
     */
    public abstract Object[] items();

    /**
     * Reads one element of the enclosing store by its index.
     */
    public abstract class ElementView<E> {
        public abstract E elementAt(int index);
    }
}
