/*
 * Declares a string-keyed disk cache over an okio FileSystem that hands out editors and snapshots,
 * along with a builder that turns a directory into a DiskCacheImpl. build sizes the cache as a
 * fraction of the total space of the volume holding the directory. It clamps that size between
 * minSize and maxSize and passes it on with Dispatchers.IO and FileSystem.SYSTEM.
 */
package unnamed

import android.os.StatFs
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import java.io.Closeable
import java.io.IOException

/**
 * 磁盘缓存。
 */
interface DiskCache {
    /** 返回磁盘缓存底层的[FileSystem]。 */
    fun getFileSystem(): FileSystem

    /**
     * 返回给定`key`条目的编辑器。
     */
    @Throws(IOException::class)
    fun edit(key: String): DiskCacheImpl.Editor?

    /**
     * 返回给定`key`条目的快照。
     */
    @Throws(IOException::class)
    fun get(key: String): DiskCacheImpl.Snapshot?

    @Suppress("unused")
    class DiskCacheBuilder {

        // With the defaults, a 32 GiB volume gives 2%, about 655 MiB, cut to 250 MiB; a 256 MiB
        // volume gives about 5.1 MiB, raised to 10 MiB.
        val minSize = 10L * 1024L * 1024L // 10MB


        var maxSizeFraction = 0.02 // 2%.
        var maxSize = 250L * 1024L * 1024L // 250MB

        val dispatcher = Dispatchers.IO

        var directory: Path? = null
        val fileSystem: FileSystem = FileSystem.SYSTEM

        /** 返回一个新的 disk cache */
        fun build(): DiskCacheImpl {

            // directory must be set before build; otherwise checkNotNull throws
            // IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }

            // A fraction of zero or below gives a size of 0 without touching the disk.
            val size = if (maxSizeFraction > 0) {
                try {
                    // mkdir creates only the last path segment, and its result is ignored. Any
                    // failure here, including coerceIn throwing when maxSize is set below minSize,
                    // falls back to minSize.
                    val statFs = StatFs(directory.toFile().apply { mkdir() }.absolutePath)

                    (maxSizeFraction * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                        .coerceIn(minSize, maxSize)
                } catch (_: Exception) {
                    minSize
                }
            } else 0L

            return DiskCacheImpl(
                size,
                dispatcher,
                fileSystem,
                directory,
            )
        }
    }

    /**
     * [DiskCache]条目的快照。
     */
    interface DiskCacheSnapshot : Closeable {
        /**
         * 返回资源的元数据。
         */
        fun getMetadata(): Path

        /**
         * 返回资源的数据。
         */
        fun getData(): Path

        @Throws(IOException::class)
        fun edit(): DiskCacheImpl.Editor?
    }
}
