package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.MainActivity
import com.tellevia.talky.ui.activity.TalkActivity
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
            intent = Intent(TalkyApplication.instance, TalkActivity::class.java)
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
}
