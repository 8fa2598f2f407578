/*
 * Static helpers for building and merging sets, plus one connection helper.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetFactory {
    public static ConnectionHandle connectOrFallback(ConnectionHandle handle) {
        Connection connection = handle.connection;
        connection.connect();
        // connect() is always called first; if activeCount is still 0 afterwards,
        // ConnectionHandle.EMPTY is returned in place of the handle.
        return connection.activeCount > 0 ? handle : ConnectionHandle.EMPTY;
    }

    public static HashSet newHashSetOf(Object... elements) {
        // The set is pre-sized with mapCapacity from the argument count, and duplicate arguments
        // collapse into one element.
        HashSet hashSet = new HashSet(CapacityUtils.mapCapacity(elements.length));
        ArrayUtils.toCollection(elements, hashSet);
        return hashSet;
    }

    public static LinkedHashSet union(Set set, Set set2) {
        set.getClass();
        set2.getClass();
        Integer valueOf = Integer.valueOf(set2.size());
        // Capacity is sized for the sum of both sizes even when the sets overlap; set's elements
        // go in first, in its iteration order.
        int capacity = CapacityUtils.mapCapacity(set.size() + valueOf.intValue());
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
        linkedHashSet.addAll(set);
        CollectionUtils.addAll(set2, linkedHashSet);
        return linkedHashSet;
    }
}
