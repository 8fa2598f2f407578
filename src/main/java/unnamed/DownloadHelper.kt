package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.DownloadFind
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
            ApiClients.primaryApi.findDownloadTask(taskId)?.data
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
            startActivity(Intent().setClassName(this, "com.tellevia.talky.ui.activity.ChatDownloadActivity").run {
                putExtras(bundleOf())
                // Required because the activity is started from the application context, not from
                // an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
