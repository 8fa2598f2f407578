/*
 * Wraps an mc built from a context and an optional application id. Also exposes a static a.a,
 * which merges key-value pairs into id3's per-key list of recent values and hands the serialized
 * map to FacebookSdk's executor.
 */
package unnamed

import android.content.Context
import com.facebook.FacebookSdk

class ce1 {
    /**
     * No application id is passed to mc here.
     */
    constructor(context: Context) {
        val logger = mc(context, null)
        a = logger
    }

    constructor(context: Context, applicationId: String?) {
        val logger = mc(context, applicationId)
        a = logger
    }

    @JvmField
    val a: mc

    object a {
        @JvmStatic
        fun a(map: HashMap<String, String>) {
            val cache = id3.e
            val store = id3.a
            // The whole merge is skipped while id3's class is in m60.a_4, and any failure is
            // passed to m60.a with that class.
            if (!m60.a_4.contains(id3::class.java)) {
                try {
                    // store.b() runs first whenever id3.c reads false.
                    if (!id3.c.get()) {
                        store.b()
                    }
                    for ((key, value) in map) {
                        // Each value is trimmed of leading and trailing characters at or below a
                        // space before store.c and be3.K turn it into the stored entry.
                        val s = be3.K(store.c(key, value.trim { it <= ' ' }))
                        if (cache.containsKey(key)) {
                            val previous = cache.get(key)
                            val hashedValues = previous?.split(Regex(","))?.toTypedArray() ?: arrayOf()
                            val set = mutableSetOf(*hashedValues)
                            // If the entry is already present, the whole call ends here, so later
                            // pairs are skipped and nothing is dispatched.
                            if (set.contains(s)) {
                                return
                            }
                            // keeps the latest five values per key
                            val builder = StringBuilder()
                            if (hashedValues.isEmpty()) {
                                builder.append(s)
                            } else if (hashedValues.size < 5) {
                                builder.append(previous)
                                builder.append(",")
                                builder.append(s)
                            } else {
                                var i = 1
                                while (i < 5) {
                                    builder.append(hashedValues[i])
                                    builder.append(",")
                                    i++
                                }
                                builder.append(s)
                                set.remove(hashedValues[0])
                            }
                            cache.put(key, builder.toString())
                        } else {
                            cache.put(key, s)
                        }
                    }
                    // The full cache, not just this call's pairs, is serialized and queued on
                    // FacebookSdk's executor unless store is in m60.a_4.
                    val kv_map_to_json = be3.D(cache)
                    if (m60.a_4.contains(store)) {
                        return
                    }
                    try {
                        FacebookSdk.getExecutor().execute(hd3(kv_map_to_json))
                    } catch (e2: Throwable) {
                        m60.a(store, e2)
                    }
                } catch (e2: Throwable) {
                    m60.a(id3::class.java, e2)
                }
            }
        }
    }
}
