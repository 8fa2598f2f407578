/*
 * Base of an immutable navigable set ordered by a fixed comparator. Navigation queries (ceiling,
 * floor, higher, lower) ask the abstract head and tail views for a bounded range with an inclusive
 * flag. They then take the first element of that range from either end. fromArray sorts an array,
 * drops duplicates under the comparator and wraps the rest as an array-backed set. Serialization
 * always goes through SerializedForm, which rebuilds the set with fromArray, and the removing poll
 * methods throw.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class FrozenSortedSet<E> extends FrozenSetBase<E> implements NavigableSet<E>, OrderedIterable<E> {
    /**
     * Cached reverse view. It is built on first use and linked both ways, so reversing twice
     * returns this instance, and being transient it is rebuilt after deserialization.
     */
    public transient FrozenSortedSet<E> descending;
    public final transient Comparator<? super E> comparator;

    public FrozenSortedSet(Comparator<? super E> comparator) {
        this.comparator = comparator;
    }

    /**
     * Natural ordering shares the single NATURAL_EMPTY instance. Any other comparator gets a new
     * empty set over the empty list.
     */
    public static <E> ArraySortedSet<E> emptyWithComparator(Comparator<? super E> comparator) {
        if (NaturalOrder.INSTANCE.equals(comparator)) {
            return (ArraySortedSet<E>) ArraySortedSet.NATURAL_EMPTY;
        }
        Object naturalEmpty = ArraySortedSet.NATURAL_EMPTY;
        FrozenList.IndexIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        ArrayFrozenList emptyList = ArrayFrozenList.EMPTY;
        return new ArraySortedSet<>(emptyList, comparator);
    }

    /**
     * Sorts the first i slots in place and keeps the first of each run of entries that compare
     * equal. Example: [3,1,3,2] sorts to [1,2,3,3]; the loop keeps 1, 2 and 3, so i2 is 3 and slot
     * 3 is then cleared. A count of zero returns the shared or new empty set.
     */
    public static ArraySortedSet fromArray(Comparator comparator, int i, Object... objArr) {
        if (i == 0) {
            return emptyWithComparator(comparator);
        }
        ArrayChecks.checkElementsNotNull(i, objArr);
        Arrays.sort(objArr, 0, i, comparator);
        int i2 = 1;
        for (int i3 = 1; i3 < i; i3++) {
            Object obj = objArr[i3];
            // Comparing with the last kept element at i2 - 1 finds every duplicate, because
            // sorting places equal elements next to each other.
            if (comparator.compare(obj, objArr[i2 - 1]) != 0) {
                objArr[i2] = obj;
                i2++;
            }
        }
        // Clears the slots past the unique elements so they no longer hold references.
        Arrays.fill(objArr, i2, i, (Object) null);
        // The array is trimmed only when less than half of it is used. Three unique entries in a
        // length-8 array are copied to length 3, while five of eight keep the larger array.
        if (i2 < objArr.length / 2) {
            objArr = Arrays.copyOf(objArr, i2);
        }
        return new ArraySortedSet<>(FrozenList.asList(i2, objArr), comparator);
    }

    /**
     * Direct deserialization is refused, so instances come back only through the form that
     * writeReplace supplies.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public E ceiling(E e) {
        // This getClass call, and the same call in the other navigation and view methods, throws
        // NullPointerException for a null argument.
        e.getClass();
        // The first element of the inclusive tail is the smallest one not less than e. higher does
        // the same with the exclusive tail.
        Iterator it = tailSetImpl(e, true).iterator();
        if (it.hasNext()) {
            return (E) it.next();
        }
        return null;
    }

    @Override
    public final Comparator<? super E> comparator() {
        return this.comparator;
    }

    @Override
    public final NavigableSet descendingSet() {
        FrozenSortedSet descendingSet = this.descending;
        if (descendingSet == null) {
            descendingSet = createDescendingSet();
            this.descending = descendingSet;
            descendingSet.descending = this;
        }
        return descendingSet;
    }

    public abstract ArraySortedSet createDescendingSet();

    @Override
    public E first() {
        return elementIterator().next();
    }

    @Override
    public E floor(E e) {
        e.getClass();
        // Walking the inclusive head from its end yields the greatest element not above e. lower
        // does the same with the exclusive head.
        ReadOnlyIterator descendingIterator = headSetImpl(e, true).descendingIterator();
        if (descendingIterator.hasNext()) {
            return (E) descendingIterator.next();
        }
        return null;
    }

    @Override
    public final SortedSet headSet(Object e) {
        e.getClass();
        // The one-argument headSet excludes e, while tailSet(e) below includes it, as SortedSet
        // requires.
        return headSetImpl(e, false);
    }

    @Override
    public E higher(E e) {
        e.getClass();
        Iterator it = tailSetImpl(e, false).iterator();
        if (it.hasNext()) {
            return (E) it.next();
        }
        return null;
    }

    @Override
    public Iterator iterator() {
        return elementIterator();
    }

    @Override
    public E last() {
        return (E) descendingIterator().next();
    }

    @Override
    public E lower(E e) {
        e.getClass();
        ReadOnlyIterator descendingIterator = headSetImpl(e, false).descendingIterator();
        if (descendingIterator.hasNext()) {
            return (E) descendingIterator.next();
        }
        return null;
    }

    @Override
    public abstract FrozenList.IndexIterator descendingIterator();

    @Override
    public final NavigableSet headSet(Object e, boolean z) {
        e.getClass();
        return headSetImpl(e, z);
    }

    @Override
    public final NavigableSet subSet(Object e, boolean z, Object e2, boolean z2) {
        e.getClass();
        e2.getClass();
        // Equal bounds are allowed. A lower bound that compares greater than the upper bound goes
        // to Failures.fail.
        if (this.comparator.compare((E) e, (E) e2) <= 0) {
            return subSetImpl((E) e, z, (E) e2, z2);
        }
        Failures.fail();
        return null;
    }

    @Override
    public final NavigableSet tailSet(Object e, boolean z) {
        e.getClass();
        return tailSetImpl(e, z);
    }

    public abstract ArraySortedSet headSetImpl(Object obj, boolean z);

    public abstract FrozenSortedSet<E> subSetImpl(E e, boolean z, E e2, boolean z2);

    public abstract ArraySortedSet tailSetImpl(Object obj, boolean z);

    @Override
    public final SortedSet subSet(Object e, Object e2) {
        e.getClass();
        e2.getClass();
        if (this.comparator.compare((E) e, (E) e2) <= 0) {
            // The two-argument form is half-open: the lower bound is included and the upper bound
            // excluded.
            return subSetImpl((E) e, true, (E) e2, false);
        }
        Failures.fail();
        return null;
    }

    @Override
    public final SortedSet tailSet(Object e) {
        e.getClass();
        return tailSetImpl(e, true);
    }

    @Override
    public Object writeReplace() {
        // Captures the comparator and the elements in order so that readResolve can rebuild an
        // equal set.
        Object[] elements = toArray(FrozenCollection.EMPTY_ARRAY);
        Comparator<? super E> comparator = this.comparator;
        return new FrozenSortedSet.SerializedForm<>(comparator, elements);
    }

    @Override
    @Deprecated
    public final E pollFirst() {
        // Polling would remove an element, and this set cannot change.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E pollLast() {
        throw new UnsupportedOperationException();
    }

    public static final class SerializedForm<E> implements Serializable {
        private static final long serialVersionUID = 0L;
        public final Comparator<? super E> comparator;
        public final Object[] elements;

        public SerializedForm(Comparator<? super E> comparator, Object[] elements) {
            this.comparator = comparator;
            this.elements = elements;
        }

        /**
         * Copies the elements into a new array of at least 4 slots, grown with expandedCapacity
         * when more are needed. It then rebuilds through fromArray, so the stored comparator
         * redoes the ordering and duplicate removal.
         */
        public Object readResolve() {
            ArgumentChecks.checkNonnegative(4, "initialCapacity");
            Object[] contents = new Object[4];
            Comparator<? super E> comparator = this.comparator;
            // A null comparator throws NullPointerException here, before any elements are copied.
            comparator.getClass();
            Object[] elements = this.elements;
            int length = elements.length;
            ArrayChecks.checkElementsNotNull(length, elements);
            if (4 < length) {
                contents = Arrays.copyOf(contents, FrozenCollection.BaseBuilder.expandedCapacity(4, length));
            }
            System.arraycopy(elements, 0, contents, 0, length);
            ArraySortedSet set = FrozenSortedSet.fromArray(comparator, length, contents);
            set.elements.size();
            return set;
        }
    }

    public static final class SortedBuilder<E> extends FrozenSet.Builder<E> {
        public final Comparator<? super E> comparator;

        public SortedBuilder(Comparator<? super E> comparator) {
            this.comparator = comparator;
        }

        @Override
        public final FrozenSet build() {
            Object[] contents = this.contents;
            ArraySortedSet set = FrozenSortedSet.fromArray(comparator, size, contents);
            size = set.elements.size();
            forceCopy = true;
            return set;
        }
    }
}
