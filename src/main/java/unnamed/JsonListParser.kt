/*
 * Decodes a JSON string into a list with a Moshi adapter for ListTypeToken's type, and falls back
 * to a fresh empty ArrayList.
 */
package unnamed

import com.tellevia.talky.moshi.MoshiHelper
import java.util.ArrayList

class JsonListParser {
    companion object {
        @JvmField
        var sharedInstance: JsonListParser? = null

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseList(jsonString: String): List<Any?> {
            val result = runCatching {
                val builder = MoshiHelper.builder()
                val adapter = builder.build()
                    .adapter<List<Any?>>(ListTypeToken().type)
                adapter.nullSafe().fromJson(jsonString)
            }
            // runCatching catches any build or parse exception, and nullSafe turns a JSON null
            // into null; both cases reach this fallback.
            return (result.getOrNull() as List<Any?>?) ?: ArrayList()
        }
    }
}
