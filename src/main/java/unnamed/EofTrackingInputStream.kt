/*
 * Passes every read, skip and close through to the wrapped stream while watching for end of
 * stream. available() reports a large fixed count until a read returns -1, and 0 afterwards.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class EofTrackingInputStream(val source: InputStream) : InputStream() {
    // reported as available until the end of the stream has been read
    var remaining: Int = 1073741824

    override fun available(): Int {
        // This is 2^30 before the end, not the number of bytes the source actually has buffered.
        return remaining
    }

    @Throws(IOException::class)
    override fun close() {
        source.close()
    }

    @Throws(IOException::class)
    override fun read(): Int {
        val result = source.read()
        // A read that returns 0 bytes does not count as the end.
        if (result == -1) remaining = 0
        return result
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        val result = source.read(b)
        if (result == -1) remaining = 0
        return result
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        val result = source.read(b, off, len)
        if (result == -1) remaining = 0
        return result
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        return source.skip(n)
    }
}
