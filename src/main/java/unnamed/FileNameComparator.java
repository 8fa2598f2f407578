/*
 * Passes the two names to String.compareTo in swapped order, so "b.txt" comes before "a.txt";
 * anything that is not a File fails the cast.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

// Orders files by name, descending.
public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((File) second).getName().compareTo(((File) first).getName());
    }
}
