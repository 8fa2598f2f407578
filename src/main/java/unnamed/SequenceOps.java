/*
 * Collects static helpers that walk a Sequence through one iterator, each pulling elements only as
 * far as it needs: searches stop at the first match, while joining and list copying drain the
 * sequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceOps extends NullableMaybes {
    /**
     * Returns null both for an empty sequence and for a first element that is itself null.
     */
    public static Object firstOrNull(FilteredSequence filteredSequence) {
        FilteredSequence.FilterIterator iterator = new FilteredSequence.FilterIterator(filteredSequence);
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    /**
     * Compares with NullSafeEquals, so a null obj matches a null element; searching "b" in a, b, c
     * returns 1, and a value not present returns -1.
     */
    public static int indexOf(Sequence sequence, Object obj) {
        int i;
        i = 0;
        Iterator it = sequence.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Object next = it.next();
            // The counter turns negative only after more than Integer.MAX_VALUE steps, and that is
            // reported as an index overflow instead of a wrong index being returned.
            if (i < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            if (NullSafeEquals.areEqual(obj, next)) {
                break;
            }
            i++;
        }
        return i;
    }

    public static String joinToText(Sequence sequence, String str) {
        sequence.getClass();
        StringBuilder sb = new StringBuilder();
        // Prefix and postfix are empty: with separator ", " the values 1, 2, 3 give "1, 2, 3", and
        // an empty sequence gives "".
        sb.append((CharSequence) "");
        int i = 0;
        for (Object obj : sequence) {
            i++;
            // The separator goes before every element except the first.
            if (i > 1) {
                sb.append((CharSequence) str);
            }
            AnalyticsComponentFactory.appendValue(sb, obj, null);
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static FilteredSequence mapSequence(Sequence sequence, Mapper mapper) {
        sequence.getClass();
        mapper.getClass();
        return new FilteredSequence(new MappedSequence(sequence, mapper), new NotNullPredicate());
    }

    /**
     * Empty and one-element sequences get EmptyLists.INSTANCE and a singleton list, so only
     * results of two or more elements are new ArrayLists.
     */
    public static List toListSafe(Sequence sequence) {
        sequence.getClass();
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyLists.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return ListUtils.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
