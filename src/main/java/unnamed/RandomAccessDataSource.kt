/*
 * Serves positioned reads from a RandomAccessFile. Every method is synchronized on the instance,
 * so one caller's seek and reads cannot interleave with another's.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

class RandomAccessDataSource(val file: RandomAccessFile) : ByteDataSource() {
    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        file.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long {
        return file.length()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        file.seek(position)

        var totalBytesRead = 0
        // Loops until length bytes are filled. At end of file it returns the count read so far, or
        // -1 if nothing was read.
        while (totalBytesRead < length) {
            val bytesRead = file.read(buffer, offset + totalBytesRead, length - totalBytesRead)
            if (bytesRead == -1) {
                return if (totalBytesRead == 0) -1 else totalBytesRead
            }
            totalBytesRead += bytesRead
        }

        return totalBytesRead
    }
}
