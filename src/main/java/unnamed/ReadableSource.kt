package unnamed

import java.io.Closeable
import java.io.IOException

/**
 * Supplies a stream of bytes.
 */
interface ReadableSource : Closeable {
    /**
     * Reads up to `byteCount` bytes from this source into `sink` and returns the number of
     * bytes read.
     */
    @Throws(IOException::class)
    fun read(sink: Buffer2, byteCount: Long): Long

    /**
     * Returns the timeout for this source.
     */
    fun timeout(): Timeout
}
