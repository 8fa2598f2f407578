/*
 * Reads elements of an IndexedStore by position straight from its items() array, so an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ArrayItemAccessor extends IndexedStore<Object, Object>.ElementView<Object> {
   public final IndexedStore store;

   public ArrayItemAccessor(IndexedStore store) {
      // The inner ElementView has to be bound to its enclosing store before the field is set.
      store.super();
      this.store = store;
   }

   @Override
   public final Object elementAt(int index) {
      return this.store.items()[index];
   }
}
