/*
 * Holds bitmaps in memory only through weak references, grouped per key into lists kept in
 * descending rank order. put inserts a new entry at its rank position or replaces the entry for
 * the same bitmap, get returns the first entry whose bitmap is still reachable, and trimToSize
 * sweeps out cleared references. Every put, and every get on a key that is present, advances a
 * shared counter that runs the sweep on the eleventh such call since the last sweep; all public
 * methods lock the instance.
 */
package unnamed

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapMemoryCache : BitmapCache {

    /**
     * A sweep never leaves a key with an empty list: once all of a key's entries are cleared, the
     * key is removed from the map.
     */
    private val entries = LinkedHashMap<MemoryCacheKey, ArrayList<CacheEntry>>()
    private var putCount = 0

    @Synchronized
    override fun get(key: MemoryCacheKey): MemoryCacheValue? {
        val list = entries[key] ?: return null
        return list
            .firstNotNullOfOrNull {
                it.bitmapRef.get()?.let { bitmap -> MemoryCacheValue(bitmap, it.extras) }
            }
            .also {
                // The counter advances even when every reference in the list is cleared and null
                // is returned.
                if (putCount++ >= 10) trimToSize()
            }
    }

    @Synchronized
    override fun trim(level: Int) {
        // The sweep only drops cleared references and never evicts a live bitmap; UI_HIDDEN is
        // excluded even though it is above RUNNING_LOW.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            trimToSize()
        }
    }

    @Synchronized
    override fun put(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any>?, rank: Int) {
        val list = entries.getOrPut(key) { ArrayList() }
        val identityHash = System.identityHashCode(bitmap)
        val newEntry = CacheEntry(identityHash, WeakReference(bitmap), extras, rank)
        // 按 rank 从高到低插入，同一 Bitmap 则替换原条目
        run {
            list.forEachIndexed { index, value ->
                when {
                    // Example with ranks [5, 3]: rank 4 skips 5 and is inserted at index 1, giving
                    // [5, 4, 3]. An equal rank goes in front of the existing entry, and a rank
                    // below all entries falls through to the append.
                    rank < value.rank -> return@forEachIndexed
                    value.identityHash == identityHash && value.bitmapRef.get() === bitmap -> list[index] = newEntry
                    else -> list.add(index, newEntry)
                }
                // Leaving the run block after the first insert or replace stops the iteration, so
                // the list is not iterated further once it has changed.
                return@run
            }
            list += newEntry
        }

        if (putCount++ >= 10) trimToSize()
    }

    private fun trimToSize() {
        putCount = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            if (list.size <= 1) {
                // Covers both an empty list and a single cleared entry.
                if (list.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            } else {
                var removedCount = 0
                for (index in list.indices) {
                    // Each removal shifts later elements left, so the index is reduced by the
                    // removals so far. For [live, dead, dead, live] the checked positions are 0,
                    // 1, 1, 1, leaving two live entries.
                    val i = index - removedCount
                    if (list[i].bitmapRef.get() == null) {
                        list.removeAt(i)
                        removedCount += 1
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    private class CacheEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>?,
        val rank: Int,
    )
}
