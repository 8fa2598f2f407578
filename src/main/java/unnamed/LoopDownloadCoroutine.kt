/*
 * Polls the download task iv up to ten times, about ten seconds apart. When the status is 1 or -1,
 * it emits the data to DownloadHelper.downloadEvents. Failed or empty responses are skipped.
 */
package unnamed

import com.tellevia.talky.bean.DownloadFind
import kotlinx.coroutines.delay

internal suspend fun loopDownload(iv: Int) {
    delay(1)
    for (i in 0..9) {
        delay(9999)
        val findDownloadTaskRsp = runCatching { ApiClients.primaryApi.findDownloadTask(iv) }.getOrNull()
        val data: DownloadFind? = findDownloadTaskRsp?.data
        if (data != null) {
            if (data.status == 1 || data.status == -1) {
                DownloadHelper.downloadEvents.emit(data)
                return
            }
        }
    }
}
