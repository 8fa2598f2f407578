/*
 * Describes a request that reports whether it is ready, creates its keyed result and lists its
 * keyed entries.
 */
package unnamed;

import java.util.List;

public interface KeyedRequest<K, A> {
    boolean isReady();

    KeyedResult<K, A> createResult();

    List<KeyedEntry<K>> getEntries();
}
