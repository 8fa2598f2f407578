/*
 * Declares one accessor returning a LoadRequest; K and V appear in no member signature.
 */
package unnamed;

public interface ValueHolder<K, V> {
   LoadRequest getRequest();
}
