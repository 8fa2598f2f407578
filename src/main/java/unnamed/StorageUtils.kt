/*
 * Storage helpers: recursive deletion of a directory's contents through an okio FileSystem, and
 * lenient parsing of a JSON array with Moshi.
 */
package unnamed

import com.squareup.moshi.internal.NullSafeJsonAdapter
import com.tellevia.talky.moshi.MoshiHelper
import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

class StorageUtils {
    companion object {
        @JvmStatic
        fun deleteContents(fileSystem: FileSystem, directory: Path) {
            val list = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var ioException: IOException? = null
            list.forEach {
                try {
                    if (fileSystem.metadata(it).isDirectory) {
                        // Children are emptied first so that the directory itself can then be
                        // deleted.
                        deleteContents(fileSystem, it)
                    }
                    fileSystem.delete(it)
                } catch (e: IOException) {
                    // Keeps going after a failure and rethrows only the first failure at the end.
                    if (ioException == null) ioException = e
                }
            }
            ioException?.let {
                throw it
            }
        }

        @JvmStatic
        fun parseList(msg: String): List<Any?> {
            val list = runCatching {
                val moshi = MoshiHelper.newBuilder().build()
                // A JSON null yields null here, which, like any parse or adapter error, ends as an
                // empty ArrayList.
                NullSafeJsonAdapter(moshi.adapter<List<Any?>>(ListTypeToken().type)).fromJson(msg)
            }.getOrNull()
            return list ?: ArrayList()
        }
    }
}
