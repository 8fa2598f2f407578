package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.MainActivity
import com.funnyai.chatplay.R

object NotificationHelper {
    /**
     * Both counters are incremented before use, so the first notification uses request code 12 and
     * id 946.
     */
    var requestCode = 11
    var notifyId = 945

    fun showNotification(obj: Map<String?, Any?>, bmp: Bitmap?, str: String?, str2: String?) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = TalkyApplication.instance.getSystemService(
                NotificationManager::class.java
            )
            // The channel is created once, so later edits to its name or importance here do not
            // apply to an existing channel.
            if (notificationManager!!.getNotificationChannel("channel_id") == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel("channel_id", "funny_channel", 4)
                )
            }
            notificationManager.getNotificationChannel("channel_id")
        }
        val intent: Intent
        if (obj.containsKey("bot_id")) {
            intent = Intent(TalkyApplication.instance, com.tellevia.talky.ui.activity.TalkActivity::class.java)
            intent.addFlags(268435456)
            // A present but null bot_id maps to 0, a non-numeric string throws
            // NumberFormatException, and a non-String value throws ClassCastException.
            intent.putExtra("id", (obj["bot_id"] as String?)?.toInt() ?: 0)
        } else {
            intent = Intent(TalkyApplication.instance, MainActivity::class.java)
            intent.addFlags(268435456)
        }
        // A new request code on each call keeps earlier notifications' pending intents from being
        // cancelled by FLAG_CANCEL_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            TalkyApplication.instance,
            ++requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val getInstance = TalkyApplication.instance.packageName
        val remoteViews = RemoteViews(getInstance, R.layout.layout_custom_remoteviews)
        remoteViews.setTextViewText(R.id.title, str)
        remoteViews.setTextViewText(R.id.body, str2)
        // Without a bitmap the icon view is hidden rather than left empty.
        if (bmp == null) {
            remoteViews.setViewVisibility(
                R.id.icon,
                View.GONE
            )
        } else {
            remoteViews.setImageViewBitmap(R.id.icon, bmp)
        }
        val build = NotificationCompat.Builder(TalkyApplication.instance, "channel_id")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(bmp)
            .setContentIntent(pendingIntent)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
            .setAutoCancel(true)
            .build()
        val from = NotificationManagerCompat.from(TalkyApplication.instance)
        // Each call posts under a new id, so notifications stack instead of replacing one another.
        notifyId += 1
        from.notify(notifyId, build)
    }

    /** The same counter as [notifyId], under the name the download notification uses. */
    var notificationId: Int by this::notifyId

    /** Creates channel [id] (named the same) once; before API 26 there are no channels. */
    fun createChannel(manager: NotificationManager, id: String) {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH))
        }
    }

    /** Push type 0: a chat export is ready; the notification opens the downloads screen for [taskId]. */
    fun showChatNotification(context: Context, taskId: Int) = post(context,
        Intent().setClassName(context, "com.tellevia.talky.ui.activity.ChatDownloadActivity").putExtra("task_id", taskId),
        context.getString(R.string.chat_download), context.getString(R.string.download_successfully))

    /** Push type 1: a moment of role [roleId] is ready; the notification opens the chat with it. */
    fun showMomentNotification(context: Context, roleId: Int) = post(context,
        Intent(context, com.tellevia.talky.ui.activity.TalkActivity::class.java).putExtra("id", roleId),
        context.getString(R.string.app_name), context.getString(R.string.moment_ready))

    private fun post(context: Context, intent: Intent, title: String, text: String) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        createChannel(manager, "channel_id")
        val pending = PendingIntent.getActivity(context, ++requestCode, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, "channel_id").setSmallIcon(R.drawable.notify_logo)
            .setContentTitle(title).setContentText(text).setContentIntent(pending).setAutoCancel(true).build()
        NotificationManagerCompat.from(context).notify(++notifyId, notification)
    }
}
