/*
 * Describes the running processes of this app as ApplicationInfo2 values. getSameUidProcesses
 * lists every process ActivityManager reports with the app's uid, recording name, pid, importance
 * and whether the name equals the application's process name. getCurrentProcess picks the entry
 * with this process's pid, or builds one when the list lacks it.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

object ProcessHelper {
    
    @JvmStatic
    @Suppress("deprecation")
    fun getSameUidProcesses(context: Context): ArrayList<ApplicationInfo2> {
        val targetUid = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName

        // A missing ActivityManager or a null process list yields an empty result rather than an
        // error.
        val appProcesses = ((context
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses ?: emptyList()).filterNotNull().filter { processInfo ->
            processInfo.uid == targetUid
        }

        val result = ArrayList<ApplicationInfo2>(appProcesses.size)
        for (processInfo in appProcesses) {
            val builder = ApplicationInfo2Impl.Builder()
            // A single process without a name throws and aborts the whole list, and with it
            // getCurrentProcess.
            val processName = processInfo.processName ?: throw NullPointerException("Null processName")
            builder.processName = processName
            builder.pid = processInfo.pid
            // Both this loop and the fallback in getCurrentProcess leave bits 1, 2 and 4 set in
            // setFlags.
            val pidSetFlags = (builder.setFlags.toInt() or 1).toByte()
            builder.importance = processInfo.importance
            builder.setFlags = (pidSetFlags.toInt() or 2).toByte()
            builder.isDefaultProcess = processName == mainProcessName
            builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
            result.add(builder.build())
        }

        return result
    }

    fun getCurrentProcess(context: Context): ApplicationInfo2 {
        val currentPid = android.os.Process.myPid()
        val subProcesses = getSameUidProcesses(context)
        val currentProcess = subProcesses.find { it.pid == currentPid }
        return currentProcess ?: ApplicationInfo2Impl
            .Builder()
            .apply {
                // The name comes from the platform on API 33 and up and on API 28 to 32; it is
                // empty below API 28 or when getProcessName returns null.
                processName = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""

                    else -> ""
                }
                pid = currentPid
                // The fallback reports importance 0 and isDefaultProcess false, whatever the real
                // values are.
                importance = 0
                isDefaultProcess = false
                setFlags = (setFlags.toInt() or 1 or 2 or 4).toByte()
            }
            .build()
    }
}
