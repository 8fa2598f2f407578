/*
 * Decides whether a collection is ordered by a comparator equal to the given one; a SortedSet with
 * natural ordering counts as NaturalComparator.INSTANCE, and unordered collections give false.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public final class ComparatorUtils {
    public static boolean haveSameComparator(Comparator comparator, Collection collection) {
        // The getClass() calls act as null checks and throw NullPointerException for a null
        // argument.
        comparator.getClass();
        collection.getClass();
        Comparator other;
        if (collection instanceof SortedSet) {
            other = ((SortedSet) collection).comparator();
            if (other == null) {
                other = NaturalComparator.INSTANCE;
            }
        } else if (collection instanceof OrderedCollection) {
            other = ((OrderedCollection) collection).comparator();
        } else {
            return false;
        }
        return comparator.equals(other);
    }
}
