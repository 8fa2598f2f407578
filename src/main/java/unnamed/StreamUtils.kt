/*
 * Copies one stream into another through an 8192-byte buffer and returns the number of bytes
 * copied. Neither stream is flushed or closed here.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream): Long {
        var bytesRead: Int
        var bytesCopied = 0L
        val buffer = ByteArray(8192)
        bytesRead = input.read(buffer)
        // The loop stops when read returns -1 at end of stream, and any IOException propagates to
        // the caller.
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead)
            bytesCopied += bytesRead
            bytesRead = input.read(buffer)
        }
        return bytesCopied
    }
}
