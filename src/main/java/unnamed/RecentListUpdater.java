/*
 * Prepends the item batch to the shared RecentCache list, but only when the position is loaded and
 * not excluded.
 */
package unnamed;

import java.util.List;

public final class RecentListUpdater implements Runnable {
    public final Integer position;
    public final List items;

    public RecentListUpdater(Integer num, List list) {
        this.position = num;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!IterableUtils.contains(RecentCache.excludedIds, this.position) && IterableUtils.contains(RecentCache.loadedIds, this.position)) {
            // With resetCount at 0 to 4, a run prepends and increments. At 5, the run clears the
            // list and resets the count to 0 without adding its own batch.
            if (RecentCache.resetCount >= 5) {
                RecentCache.items().clear();
                RecentCache.resetCount = 0;
                return;
            }
            RecentCache.items().addAll(0, this.items);
            RecentCache.resetCount++;
        }
    }
}
