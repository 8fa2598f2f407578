/*
 * Downloads an icon to a temp path within three minutes, then renames the temp file onto the
 * target; the return value is the rename's success, not the download's.
 */
package unnamed

import kotlinx.coroutines.delay
import java.io.File

class IconDownloadJob(
    private val tempFilePath: String,
    val file: File,
    private val iconUrl: String,
) {

    suspend fun run(): Boolean {
        delay(1)
        return SafetyScope.runWithTimeout(3 * 60 * 1000L) {
            ImageDownloadCoroutine(iconUrl, tempFilePath).invoke()
        }.let {
            File(tempFilePath).renameTo(file)
        }
    }
}
