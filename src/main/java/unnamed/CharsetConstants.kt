/*
 * Resolves UTF-8 and US-ASCII once, on first access, and keeps two volatile slots for cached
 * charsets.
 */
package unnamed

import java.nio.charset.Charset

object CharsetConstants {
    val UTF_8: Charset = Charset.forName("UTF-8")
    val US_ASCII: Charset = Charset.forName("US-ASCII")

    // 其余字符集只查找一次，不保留引用
    init {
        Charset.forName("UTF-16")
        Charset.forName("UTF-16BE")
        Charset.forName("UTF-16LE")
        Charset.forName("ISO-8859-1")
    }

    // 缓存机制
    @Volatile
    var cachedCharsetA: Charset? = null

    /**
     * Volatile, so a charset stored here by one thread is seen by other threads.
     */
    @Volatile
    var cachedCharsetB: Charset? = null
}
