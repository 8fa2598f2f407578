/*
 * Builds maps from pairs or from another map, plus a lookup that throws when a key is absent. Most
 * builders choose by entry count: li0.a for none, Collections.singletonMap for one and an
 * insertion-ordered LinkedHashMap for more. The hash-based builders size their maps with
 * hs1.a(pair count). Like putAllPairs, they let a later pair overwrite an earlier one with the
 * same key.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.NoSuchElementException

class MapBuilders : hs1() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K, V> getValueOrThrow(map: Map<K, V>, key: K): V {
            if (map is es1<*, *>) {
                return map.a() as V
            }

            val value = map[key]
            // A null value counts as present only when containsKey confirms it, so a key mapped to
            // null returns null instead of throwing.
            if (value != null || map.containsKey(key)) {
                return value as V
            }

            throw NoSuchElementException("Key $key is missing in the map.")
        }

        @JvmStatic
        fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> {
            val result = HashMap<K, V>(hs1.a(pairs.size))
            putAllPairs(result, pairs)
            return result
        }

        @JvmStatic
        fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> {
            // mapOf has no singleton case, so one pair still yields a LinkedHashMap.
            return if (pairs.isNotEmpty()) {
                val map = LinkedHashMap<K, V>(hs1.a(pairs.size))
                putAllPairs(map, pairs)
                map
            } else {
                li0.a
            }
        }

        @JvmStatic
        fun <K, V> toMapFromList(pairs: ArrayList<Pair<K, V>>): Map<K, V> {
            return when (pairs.size) {
                0 -> li0.a
                1 -> {
                    val pair = pairs[0]
                    // singletonMap is immutable, unlike the LinkedHashMap of the larger case.
                    java.util.Collections.singletonMap(pair.first, pair.second)
                }
                else -> {
                    val map = LinkedHashMap<K, V>(hs1.a(pairs.size))
                    for (pair in pairs) {
                        map[pair.first] = pair.second
                    }
                    map
                }
            }
        }

        @JvmStatic
        fun <K, V> putAllPairs(target: HashMap<K, V>, pairs: Array<out Pair<K, V>>) {
            for (pair in pairs) {
                target[pair.first] = pair.second
            }
        }

        /**
         * Copies rather than wraps, so later changes to source do not show in the result.
         */
        @JvmStatic
        fun <K, V> toMapCopy(source: Map<out K, V>): Map<K, V> {
            return when (source.size) {
                0 -> li0.a
                1 -> {
                    val entry = source.entries.iterator().next()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> LinkedHashMap(source)
            }
        }
    }
}
