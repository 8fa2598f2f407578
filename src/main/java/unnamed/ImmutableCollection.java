/*
 * Base class for read-only collections. Its mutators all throw UnsupportedOperationException, and
 * it reads elements through a subclass-supplied iterator. A subclass may expose a backing array
 * slice so that toArray can copy it in one step. Serialization swaps the instance for a
 * SerializedForm holding an array snapshot. The nested Builder collects elements in a growable
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
   /**
    * A shared zero-length array; the no-argument toArray returns this very instance for an empty
    * collection.
    */
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public abstract ReadOnlyIterator<E> newIterator();

   /**
    * Writes elements from index 0 in iteration order and returns how many were written; the
    * destination must already hold at least size() slots.
    */
   public int copyIntoArray(Object[] destination) {
      Iterator iterator = this.newIterator();

      int count = 0;
      while (iterator.hasNext()) {
         destination[count] = iterator.next();
         count++;
      }

      return count;
   }

   /**
    * Subclasses report whether they are a view over part of a larger structure.
    */
   public abstract boolean isPartialView();

   @Override
   public abstract boolean contains(Object element);

   /**
    * Null means there is no backing array, so toArray falls back to the iterator copy; a non-null
    * array must come with inArrayStart and inArrayEnd overrides.
    */
   public Object[] inArray() {
      return null;
   }

   public int inArrayEnd() {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public int inArrayStart() {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean removeAll(Collection<?> collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean retainAll(Collection<?> collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final <T> T[] toArray(T[] array) {
      int size = this.size();
      if (array.length < size) {
         Object[] internal = this.inArray();
         if (internal != null) {
            // Copies the slice from inArrayStart to inArrayEnd into a new array of the caller's
            // array class, with no per-element iteration.
            return (T[])Arrays.copyOfRange(internal, this.inArrayStart(), this.inArrayEnd(), array.getClass());
         }

         array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
      } else if (array.length > size) {
         // Marks the end of the elements with null, as the Collection contract requires for larger
         // arrays.
         array[size] = null;
      }

      this.copyIntoArray(array);
      return array;
   }

   @Override
   public final Object[] toArray() {
      // Passing the zero-length array forces a new Object[size] whenever the collection is
      // non-empty.
      return this.toArray(EMPTY_ARRAY);
   }

   public ImmutableCollection() {
   }

   /**
    * Serialization stores only an element array, so subclass fields are not written.
    */
   public Object writeReplace() {
      return new ImmutableList.SerializedForm(this.toArray(EMPTY_ARRAY));
   }

   @Override
   public Iterator<E> iterator() {
      return this.newIterator();
   }

   @Override
   @Deprecated
   public final boolean add(E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(Collection<? extends E> collection) {
      throw new UnsupportedOperationException();
   }

   /**
    * Accumulates elements in contents[0..size). When forceCopy is set, the next capacity check
    * clones the array before anyone writes to it, so an array already handed out is never changed.
    */
   public abstract static class Builder<E> extends ArrayGrowth<E> {
      public boolean forceCopy;
      public Object[] contents;
      public int size;

      public Builder() {
         // Starts with room for 4 elements.
         ArgumentChecks.checkNonNegative(4, "initialCapacity");
         this.contents = new Object[4];
         this.size = 0;
      }

      /**
       * Rejects null elements before anything is copied, then appends all of them in order after
       * making room.
       */
      public final void addElements(Object... elements) {
         int length = elements.length;
         ArrayChecks.checkElementsNotNull(length, elements);
         this.ensureCapacity(this.size + length);
         System.arraycopy(elements, 0, this.contents, this.size, length);
         this.size += length;
      }

      /**
       * Reallocates only when contents is too small. When it is big enough but forceCopy is set,
       * it clones in place. Either way the flag is cleared, because the array is no longer shared.
       */
      public final void ensureCapacity(int minCapacity) {
         Object[] current = this.contents;
         int length = current.length;
         if (length < minCapacity) {
            this.contents = Arrays.copyOf(current, ArrayGrowth.newCapacity(length, minCapacity));
            this.forceCopy = false;
         } else if (this.forceCopy) {
            this.contents = (Object[])current.clone();
            this.forceCopy = false;
         }

      }
   }

   public abstract static class ArrayGrowth<E> {
      // Grows by half plus one, or to the next power of two when that is still too small
      public static int newCapacity(int oldCapacity, int minCapacity) {
         // A negative minimum means the caller's size sum overflowed int, so the request is
         // refused.
         if (minCapacity >= 0) {
            // For example, old 4 and min 5 give 4 + 2 + 1 = 7, which is enough. Old 4 and min 20
            // give 7, which is too small, so highestOneBit(19) = 16 is shifted to 32.
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) {
               capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }

            // Growth that overflows int is clamped to Integer.MAX_VALUE.
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
         } else {
            ErrorLogger.fail("cannot store more than MAX_VALUE elements");
            return 0;
         }
      }
   }
}
