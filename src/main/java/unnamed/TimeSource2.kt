/*
 * now gives wall-clock milliseconds. parseList decodes a JSON array of strings with a Moshi
 * adapter and never returns null.
 */
package unnamed

import com.tellevia.talky.moshi.MoshiHelper
import java.util.ArrayList

class TimeSource2 {
    fun now(): Long = System.currentTimeMillis()

    companion object {
        @JvmStatic
        fun parseList(json: String): List<String> {
            // any parse failure yields an empty list
            val list = runCatching {
                val adapter = MoshiHelper.builder().build()
                    .adapter<List<String>>(object : TypeHolder<List<String>>() {}.type)
                // With nullSafe, the input "null" decodes to null and ends up as an empty list.
                adapter.nullSafe().fromJson(json)
            }.getOrNull()
            return list ?: ArrayList()
        }
    }
}
