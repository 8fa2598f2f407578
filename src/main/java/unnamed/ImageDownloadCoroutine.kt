/*
 * Downloads url to path and turns a false result into a FileNotFoundException.
 */
package unnamed

import java.io.FileNotFoundException

class ImageDownloadCoroutine(private val url: String, private val path: String) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!url.downloadFile(path)) {
            throw FileNotFoundException()
        }
    }
}
