/*
 * Exposes a file as image data. file() returns the path, and source() opens the file through the
 * file system once and caches the buffered source. Both throw after close, which closes the cached
 * source and the extra closeable while ignoring their errors.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

class ResponseBodyWrapper(
    val file: FilePath,
    val fileSystem: FileSystemAccess,
    val cacheKey: String?,
    val closeable: Closeable?
) : ImageDataSource() {
    var closed = false
    var source: BufferedSource? = null

    @Synchronized
    override fun file(): FilePath {
        if (closed) {
            throw IllegalStateException("closed")
        }
        return file
    }

    override fun fileOrNull(): FilePath? {
        // Delegates to file(), so after close it throws instead of returning null.
        return file()
    }

    override fun metadata(): ImageDataSource.Metadata? {
        return null
    }

    @Synchronized
    @Throws(IOException::class)
    override fun source(): ByteSource {
        if (closed) {
            throw IllegalStateException("closed")
        }
        val cachedSource = source
        if (cachedSource != null) {
            return cachedSource
        }
        val newSource = BufferedSource(fileSystem.openSource(file))
        source = newSource
        return newSource
    }

    @Synchronized
    override fun close() {
        closed = true
        val currentSource = source
        currentSource?.closeQuietly()
        closeable?.closeQuietly()
    }
}
