/*
 * Abstract generic base that adds nothing to CollectionBase.
 */
package unnamed;

public abstract class GenericCollectionBase<E> extends CollectionBase<E> {
}
