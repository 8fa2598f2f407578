/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. A message is dropped
 * unless the app reports itself available, and then its numeric "type" entry picks the path.
 * Without a valid type, a notification is built from the bot name, the message and an avatar that
 * Coil loads and rounds first. Type 0 (chat) and type 1 (moment) first post an event to
 * PushEventBus. They then either launch a system notification when permission is granted, or fall
 * back to an in-app push plus the default notification sound.
 */
package com.tellevia.talky.message

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.text.TextUtils
import com.funnyai.chatplay.R
import com.google.firebase.messaging.FirebaseMessagingService
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.DisplayUtil
import unnamed.InAppPushKey
import unnamed.InAppPushManager
import unnamed.MomentPush
import unnamed.NotificationHelper
import unnamed.NotificationPermissionHelper
import unnamed.PushEventBus
import unnamed.UserPushEvent
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Precision
import coil.transform.RoundedCornersTransformation
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirebaseService : FirebaseMessagingService() {
    override fun onMessageReceived(firebase: RemoteMessage) {
        if (!AppUserManager.isAppAvailable()) {
            return
        }
        firebase.from

        if (firebase.data.size > 0) {
            firebase.data.toString()
        }

        // Builds the notification from the "gcm.n." extras when the message carries one
        if (firebase.notification != null) {
            firebase.data.toString()
        }

        // A missing or non-numeric "type" gives -1 and takes the avatar path, while any
        // non-negative type other than 0 or 1 matches no branch and is ignored.
        val push = firebase.data.get("type")?.toIntOrNull() ?: -1

        if (push < 0) {
            val name = firebase.data.get("bot_name") ?: getString(R.string.app_name)
            val content = firebase.data.get("message") ?: ""
            val data = firebase.data
            val imageLoader = ImageLoader.Builder(this).build()
            val imageRequestBuilder = ImageRequest.Builder(this)
            imageRequestBuilder.data(firebase.data.get("bot_avatar_url"))
            val displayMetrics2 = Resources.getSystem().displayMetrics
            // Converts 52 dp to pixels and rounds: at density 3.0 this is 52*3 + 0.5 = 156.5,
            // truncated to 156. Height uses the same formula, so the avatar is square.
            val width = (displayMetrics2.density * 52.0f + 0.5f).toInt()
            val height = (52.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            imageRequestBuilder.size(width, height)
            val pixelDensity = DisplayUtil.displayMetrics().density
            // Gives each corner a 12 dp radius, for example 24.5 px at density 2, and the value
            // stays a float.
            val avatar = RoundedCornersTransformation(12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f)
            imageRequestBuilder.transformations(avatar)
            imageRequestBuilder.precision(Precision.EXACT)
            // Both callbacks show the notification, so a failed avatar load still notifies, just
            // without an image.
            imageRequestBuilder.target(
                onSuccess = { drawable: Drawable ->
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    NotificationHelper.showNotification(data, bitmap, name, content)
                },
                onError = { _: Drawable? ->
                    NotificationHelper.showNotification(data, null, name, content)
                }
            )
            // Loading runs asynchronously, so the method returns before the notification appears.
            imageLoader.enqueue(imageRequestBuilder.build())
            return
        }

        when (push) {
            0 -> {
                val userId = firebase.data.get("id")?.toInt() ?: 0
                // Posted before the permission check, so subscribers hear of every chat push
                // whether or not a notification is shown.
                PushEventBus.chatPushes.post(UserPushEvent(userId))

                if (NotificationPermissionHelper.isNotificationPermissionGranted(this)) {
                    // Starts the notification coroutine on the shared scope
                    GlobalScope.launch {
                        NotificationHelper.showChatNotification(this@FirebaseService, userId)
                    }

                    // Returning here skips the in-app push and the sound, which run only when
                    // notifications are not permitted.
                    return
                }

                InAppPushManager.pushes.post(InAppPushKey(0, userId))

                // Errors from looking up or playing the sound are swallowed so they cannot escape
                // onMessageReceived.
                try {
                    val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    RingtoneManager.getRingtone(this, defaultRingtone)?.play()
                } catch (ex: Throwable) {
                }
            }
            1 -> {
                // Missing or non-numeric values give roleId 0 and feedId -1. The notification
                // opens the chat with roleId.
                val roleId = firebase.data.get("role_id")?.toIntOrNull() ?: 0
                val feedId = firebase.data.get("id")?.toIntOrNull() ?: -1

                PushEventBus.momentPushes.post(MomentPush(roleId, feedId))

                if (NotificationPermissionHelper.isNotificationPermissionGranted(this)) {
                    // Starts the notification coroutine on the shared scope
                    GlobalScope.launch {
                        NotificationHelper.showMomentNotification(this@FirebaseService, roleId)
                    }

                    return
                }

                // Uses key type 1 with roleId, mirroring the chat branch, which uses key type 0
                // with the user id.
                InAppPushManager.pushes.post(InAppPushKey(1, roleId))

                try {
                    val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    RingtoneManager.getRingtone(this, defaultRingtone)?.play()
                } catch (ex: Throwable) {
                }
            }
        }
    }

    override fun onNewToken(s: String) {
        // The token is always stored, but it is sent on through a user sync only when
        // AppSettings.appUser is set.
        AppSettings.pushToken = s
        if (AppSettings.appUser != null) {
            AppUserManager.launchUserSync(fcmToken = s)
        }
    }
}
