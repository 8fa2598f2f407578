package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.bean.DownloadFind
import com.tellevia.talky.util.toFileName
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 下载工具类
 */
object DownloadHelper {
    /**
     * replay = 1 hands the latest task event to a collector that subscribes late; the extra buffer
     * slot lets one emit go through without waiting on slow collectors.
     */
    val downloadEvents = MutableSharedFlow<DownloadFind>(replay = 1, extraBufferCapacity = 1)
    val refreshEvents = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 1)
    val activeDownloads = LinkedHashMap<Any?, Any?>()
    val downloadDir: File = File(TalkyApplication.instance.filesDir, "ChatDownload")

    var refreshJob: Job? = null

    /** A task's new state (status, resultUrl) for its row in ChatDownloadActivity. */
    val saveEvents = MutableSharedFlow<ChatDownLoad>(replay = 0, extraBufferCapacity = 8)

    /** Reads the task's state once (a push with task_id, or a finished poll) and hands it to the list. */
    fun handleTaskEvent(taskId: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            val found = runCatching { ApiClients.primaryApi.findDownloadTask(taskId)?.data }.getOrNull() ?: return@launch
            saveEvents.emit(ChatDownLoad(id = taskId, resultUrl = found.resultUrl, status = found.status))
        }
    }

    /** Saves the exported file into downloadDir under the name of its URL; false when the download failed. */
    suspend fun download(url: String): Boolean = url.downloadFile(File(downloadDir, url.toFileName()).path)

    // 取消当前任务后只查询一次状态，新协程不保存到 refreshJob
    @JvmStatic
    fun refreshTask(taskId: Int) {
        // This stops the polling loop that startDownload started. The one-off query below can't be
        // cancelled by later calls.
        refreshJob?.cancel()
        CoroutineScope(Dispatchers.Default).launch {
            delay(1)
            // Only results with status 1 or -1 are emitted. Null data and any other status emit
            // nothing.
            runCatching { ApiClients.primaryApi.findDownloadTask(taskId)?.data }.getOrNull()
                ?.takeIf { it.status==1 || it.status==-1 }
                ?.let { downloadEvents.emit(it) }
        }
    }

    /**
     * 申请开始下载
     * @param taskId 任务id
     */
    suspend fun startDownload(taskId: Int, autoOpen: Boolean) {
        // When data is null this returns before touching refreshJob, so any running loop keeps
        // going and no screen opens.
        val downloader = ApiClients.primaryApi.postDownloadTask(
            taskId,
            if (autoOpen) 1 else 0
        )?.data ?: return
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Default).launch {
            loopDownload(downloader.taskId)
        }
        TalkyApplication.instance.run {
            startActivity(Intent(this, com.tellevia.talky.ui.activity.ChatDownloadActivity::class.java).run {
                putExtras(bundleOf())
                // Required because the activity is started from the application context, not from
                // an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
