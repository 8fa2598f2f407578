/*
 * Posts a high-priority, auto-cancelling notification on the "History Download" channel. Tapping
 * it opens ChatDownloadActivity with the given task id. The channel is created first, before the
 * builder refers to it by name. Two counters shared in NotificationHelper are pre-incremented on
 * every call. One gives the PendingIntent request code and the other gives the notification id.
 * This way a new notification gets its own id and does not overwrite an earlier one.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.message.FirebaseService
import com.tellevia.talky.ui.activity.ChatDownloadActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

suspend fun FirebaseService.downloadNotify(taskId: Int) {
    delay(1)
    val systemService by lazy { TalkyApplication.instance }
    val manager = systemService.getSystemService(NotificationManager::class.java) as NotificationManager
    NotificationHelper.createChannel(manager, "History Download")
    val intent = Intent(this, ChatDownloadActivity::class.java)
    // NEW_TASK is needed because the activity is started from a service context, not from an
    // activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra("task_id", taskId)
    // A request code that differs per call keeps this PendingIntent from matching earlier ones.
    // FLAG_CANCEL_CURRENT replaces any match that does exist.
    val requestCode = ++NotificationHelper.requestCode
    val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags)
    val text = getString(R.string.download_notify_content)
    val systemService2 by lazy { TalkyApplication.instance }
    val builder =
        NotificationCompat.Builder(systemService2, "History Download").apply {
            setSmallIcon(R.drawable.notify_logo)
            setColor(Color.parseColor("#FFA567FF"))
            setContentIntent(pendingIntent)
            setContentTitle(text)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
        }
    val build = builder.build()
    val systemService3 by lazy { TalkyApplication.instance }
    NotificationManagerCompat.from(systemService3).notify(++NotificationHelper.notificationId, build)
}
