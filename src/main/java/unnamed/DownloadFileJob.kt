/*
 * Downloads url to tempFilePath and turns a false result from FileDownloader into a
 * FileNotFoundException, so callers see failure as an exception.
 */
package unnamed

import java.io.FileNotFoundException

class DownloadFileJob(
    private val url: String,
    private val tempFilePath: String,
) {
    suspend fun run() {
        if (!FileDownloader.download(
                url,
                tempFilePath
            )
        ) {
            throw FileNotFoundException()
        }
    }
}
