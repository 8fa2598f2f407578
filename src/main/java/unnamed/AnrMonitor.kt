/*
 * Reports ANRs of this app once per distinct main-thread stack. reportAnr scans the
 * ActivityManager's processes in error state and keeps only NOT_RESPONDING entries whose uid
 * matches this app's uid. For each, it serializes the main thread's stack into a JSON array string
 * and sends it with the entry's short message, provided isBlocked accepts the thread. Any
 * throwable goes to CrashShield, and once CrashShield lists this class every later call returns
 * immediately.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrMonitor {

    private val appUid = Process.myUid()

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var lastAnrStack = ""

    private val reporter = ActivityReporter()

    @JvmStatic
    fun reportAnr(am: ActivityManager) {
        if (CrashShield.crashingObjects.contains(AnrMonitor::class.java)) return
        try {
            val errors = am.processesInErrorState ?: return
            for (info in errors) {
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || info.uid != appUid) continue
                val ts = Looper.getMainLooper().thread
                val stack = ts.stackTrace

                val buffer = JSONArray().apply {
                    stack.forEach { put(it.toString()) }
                }.toString()
                // 同一份主线程堆栈只上报一次
                if (buffer == lastAnrStack || !isBlocked(ts)) continue
                lastAnrStack = buffer
                ReportBuilder.withTitle(info.shortMsg, buffer).send()
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(AnrMonitor::class.java, e)
        }
    }

}
