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
import unnamed.e
import unnamed.ef0
import unnamed.ei2
import unnamed.g10
import unnamed.g60
import unnamed.i23
import unnamed.j03
import unnamed.j91
import unnamed.le
import unnamed.n91
import unnamed.na3
import unnamed.r73
import unnamed.u50
import unnamed.wc2
import unnamed.wn2
import unnamed.yj2
import unnamed.z62

class FirebaseService : FirebaseMessagingService() {
    override fun c(firebase: yj2) {
        val bundle = firebase.a
        // Nothing below runs, so no notification or event is posted while the app is unavailable.
        if (!AppUserManager.isAppAvailable()) {
            return
        }
        bundle.getString("from")

        if (firebase.getData().size > 0) {
            firebase.getData().toString()
        }

        // Builds the notification from the "gcm.n." extras when the message carries none yet
        if (firebase.c == null && z62.j(bundle)) {
            val d = z62(bundle)

            val notification = yj2.a()
            val title2 = d.h("gcm.n.title")
            d.f("gcm.n.title")
            val titleLocArgs2 = d.e("gcm.n.title")
            if (titleLocArgs2 != null) {
                val titleLocArgs = arrayOfNulls<String>(titleLocArgs2.size)
                for (i in titleLocArgs2.indices) {
                    titleLocArgs[i] = titleLocArgs2[i].toString()
                }
            }
            val body2 = d.h("gcm.n.body")
            d.f("gcm.n.body")
            val bodyLocArgs2 = d.e("gcm.n.body")
            if (bodyLocArgs2 != null) {
                val bodyLocArgs = arrayOfNulls<String>(bodyLocArgs2.size)
                for (i in bodyLocArgs2.indices) {
                    bodyLocArgs[i] = bodyLocArgs2[i].toString()
                }
            }
            val icon = d.h("gcm.n.icon")
            if (TextUtils.isEmpty(d.h("gcm.n.sound2"))) {
                d.h("gcm.n.sound")
            }
            d.h("gcm.n.tag")
            d.h("gcm.n.color")
            d.h("gcm.n.click_action")
            d.h("gcm.n.android_channel_id")
            // "gcm.n.link_android" takes precedence, and "gcm.n.link" is the fallback. An empty
            // result leaves linkUri null.
            var link = d.h("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = d.h("gcm.n.link")
            }
            val linkUri = if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
            d.h("gcm.n.image")
            d.h("gcm.n.ticker")
            d.b("gcm.n.notification_priority")
            d.b("gcm.n.visibility")
            d.b("gcm.n.notification_count")
            d.a("gcm.n.sticky")
            d.a("gcm.n.local_only")
            d.a("gcm.n.default_sound")
            d.a("gcm.n.default_vibrate_timings")
            d.a("gcm.n.default_light_settings")
            val notifyEventTimeString = d.h("gcm.n.event_time")
            if (!TextUtils.isEmpty(notifyEventTimeString)) {
                // A non-numeric event time is reported through z62.l and does not stop handling.
                try {
                    val notifyEventTime = notifyEventTimeString.toLong()
                } catch (e: NumberFormatException) {
                    z62.l("gcm.n.event_time")
                }
            }
            d.d()
            d.i()
            // This makes firebase.c non-null, so the block above runs at most once per message.
            firebase.c = notification
        }

        if (firebase.c != null) {
            firebase.getData().toString()
        }

        // A missing or non-numeric "type" gives -1 and takes the path below.
        val push = firebase.data.get("type")?.toIntOrNull() ?: -1

        if (push < 0) {
            // Missing "bot_name" falls back to the app name, and missing "message" to an empty
            // body.
            val name = firebase.data.get("bot_name") ?: getString(R.string.app_name)
            val content = firebase.data.get("message") ?: ""
            val data = firebase.data
            val imageLoader = j91.a(this).a()
            val imageRequestBuilder = n91.a(this)
            imageRequestBuilder.c = firebase.data.get("bot_avatar_url")
            val displayMetrics2 = Resources.getSystem().displayMetrics
            // 52 dp rounded to the nearest pixel. Example: density 2.75 gives 52 × 2.75 + 0.5 =
            // 143.5, truncated to 143.
            val width = (displayMetrics2.density * 52.0f + 0.5f).toInt()
            val height = (52.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            imageRequestBuilder.s = ei2(j03(ef0.a(width), ef0.a(height)))
            imageRequestBuilder.t = null
            imageRequestBuilder.u = null
            imageRequestBuilder.v = null
            val pixelDensity = DisplayUtil.displayMetrics().density
            // Four equal values of 12 dp plus 0.5, kept as floats. At density 2.75 each is 33.5.
            val avatar = wn2(12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f,
                12.0f * pixelDensity + 0.5f)
            imageRequestBuilder.h = e.a(le.y(arrayOf<na3>(avatar)))
            imageRequestBuilder.g = wc2.EXACT
            imageRequestBuilder.d = object : r73 {
                override fun a(drawable: Drawable) {
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    NotificationHelper.show(data, bitmap, name, content)
                }

                override fun b(drawable: Drawable?) {
                }

                // A failed avatar load still shows the notification, only without an image.
                override fun d(drawable: Drawable?) {
                    NotificationHelper.show(data, null, name, content)
                }
            }
            imageRequestBuilder.t = null
            imageRequestBuilder.u = null
            imageRequestBuilder.v = null
            imageLoader.a(imageRequestBuilder.b())
            return
        }

        // Types other than 0 and 1 only reach this point and do nothing further.
        when (push) {
            0 -> {
                // Missing "id" gives 0, while a non-numeric one throws NumberFormatException.
                val userId = firebase.data.get("id")?.toInt() ?: 0
                PushEventBus.chatPushes.post(UserPushEvent(userId))

                // With permission, a system notification is shown, and the return skips the in-app
                // post and the ringtone.
                if (NotificationPermissionHelper.isNotificationPermissionGranted(this)) {
                    // Starts the notification coroutine on the shared scope
                    val scope = g10.a_4
                    val coroutine = i23<Unit>(u50.b(scope, scope.a))
                    coroutine.Z(g60.DEFAULT, coroutine) {
                        val user = AppUserManager.getAppUser(userId)
                        if (user != null) {
                            NotificationHelper.showChatNotification(this@FirebaseService, user)
                        }
                    }

                    return
                }

                InAppPushManager.pushes.post(InAppPushKey(0, userId))

                // Any failure while playing the sound is swallowed, so it cannot end message
                // handling.
                try {
                    val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    RingtoneManager.getRingtone(this, defaultRingtone)?.play()
                } catch (ex: Throwable) {
                }
            }
            1 -> {
                // Missing or non-numeric values give roleId 0 and feedId -1. The notification
                // looks up the user by roleId.
                val roleId = firebase.data.get("role_id")?.toIntOrNull() ?: 0
                val feedId = firebase.data.get("id")?.toIntOrNull() ?: -1

                PushEventBus.momentPushes.post(MomentPush(roleId, feedId))

                if (NotificationPermissionHelper.isNotificationPermissionGranted(this)) {
                    // Starts the notification coroutine on the shared scope
                    val scope = g10.a_4
                    val coroutine = i23<Unit>(u50.b(scope, scope.a))
                    coroutine.Z(g60.DEFAULT, coroutine) {
                        val user = AppUserManager.getAppUser(roleId)
                        if (user != null) {
                            NotificationHelper.showMomentNotification(this@FirebaseService, user)
                        }
                    }

                    return
                }

                InAppPushManager.pushes.post(InAppPushKey(1, roleId))

                try {
                    val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    RingtoneManager.getRingtone(this, defaultRingtone)?.play()
                } catch (ex: Throwable) {
                }
            }
        }
    }

    override fun d(s: String) {
        AppSettings.pushToken = s
        // The value is always stored, but sync only starts once a user exists.
        if (AppSettings.appUser != null) {
            AppUserManager.launchUserSync(fcmToken = s)
        }
    }
}
