/*
 * Orders files by the first DiskEventStore.MAX_FILE_COUNT characters of their names, compared
 * lexicographically.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNamePrefixComparator implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        int prefixLength = DiskEventStore.MAX_FILE_COUNT;
        // A name shorter than that length makes substring throw StringIndexOutOfBoundsException.
        String firstPrefix = ((File)p1).getName().substring(0, prefixLength);
        String secondPrefix = ((File)p2).getName().substring(0, prefixLength);
        return firstPrefix.compareTo(secondPrefix);
    }
}
