/*
 * Fetches this URL through downloadService and streams the response body into a freshly recreated
 * file at destPath, returning true on success.
 */
package unnamed

import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.cancellation.CancellationException

/** Downloads this URL into [destPath], replacing any existing file; returns whether it succeeded. */
suspend fun String.downloadFile(destPath: String): Boolean = try {
    val body: ResponseBody = downloadService.download(this)
    body.use {
        val file = File(destPath).apply {
            parentFile?.mkdirs()
            if (exists()) delete()
            createNewFile()
        }
        FileOutputStream(file, false).sink().buffer().use { sink -> sink.writeAll(body.source()) }
    }
    true
} catch (e: CancellationException) { throw e } catch (e: Throwable) { false }
