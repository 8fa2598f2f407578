/*
 * Helpers that close a resource without hiding an earlier error, and that parse a JSON array
 * without throwing.
 */
package unnamed

import com.squareup.moshi.internal.NullSafeJsonAdapter
import com.tellevia.talky.moshi.MoshiHelper
import java.io.Closeable

/**
 * 通用工具类
 */
object CommonUtils {

    @JvmStatic
    fun Closeable?.closeQuietly(cause: Throwable?) {
        if (this == null) return
        // With no earlier error, a close failure propagates; otherwise it is attached to cause as
        // a suppressed exception.
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (t: Throwable) {
                cause.addSuppressed(t)
            }
        }
    }

    @JvmStatic
    fun parseList(data: String): List<Any?> {
        // Any parse error, or a JSON null, gives an empty ArrayList.
        return runCatching {
            val adapter = MoshiHelper.newBuilder().build().adapter<List<Any?>>(ListTypeToken().type)
            NullSafeJsonAdapter(adapter).fromJson(data)
        }.getOrNull() ?: ArrayList()
    }
}
