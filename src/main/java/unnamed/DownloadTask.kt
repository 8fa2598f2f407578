/*
 * Downloads url into tempPath within three minutes, then returns whether renaming that file to
 * targetFile worked.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class DownloadTask(private val tempPath:String, private val targetFile:File, private val url: String) {
    suspend fun execute() : Boolean {
        delay(1)
        withTimeout(180000) { ImageDownloadCoroutine(url, tempPath).invoke() }
        return File(tempPath).renameTo(targetFile)
    }
}
