/*
 * Runs against a stub server: each test signs in, fetches the system config and loads the user
 * before anything is delivered. It then hands FirebaseService data-only RemoteMessages and checks
 * the notifications or activity starts that follow. Whether a push is shown depends on the
 * account's nsfw status on the server, which accountNsfw changes and reloads. Delivery works
 * asynchronously, so waitFor drives the main looper until the expected result shows up.
 */
package com.tellevia.talky.message

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import com.funnyai.chatplay.R
import com.google.firebase.messaging.RemoteMessage
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.ui.activity.SetActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.RestProvider
import unnamed.signIn

/** Pushes become notifications that open the chat, or an in-app banner while notifications are off. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    /**
     * Set in start before each test and stopped in stop after it.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read sees notifications posted after delivery.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        server = StubServer.start(0)
        // Must be set before the login below so that the REST clients reach the stub server.
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // a phone's storage and device id
        signIn { ApiClients.primaryApi.login(SignInRequest())!!.data!!.token }
        runBlocking {
            AppSettings.system = ApiClients.primaryApi.getSystemConfig()?.data
            AppUserManager.loadUser(false) // a new account's nsfw_status (1) makes the app available
        }
    }

    /** Sets the account's nsfw_status on the server (u/update), then loads the account as the app does. */
    private fun accountNsfw(status: Int) = runBlocking {
        ApiClients.primaryApi.updateProfile(null, null, 18, status, 0, null)
        AppUserManager.loadUser(false)
    }

    @After
    fun stop() = server.stop()

    /**
     * Up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms for background
     * threads. It never fails on its own; the assertions after it do the checking.
     */
    private fun waitFor(condition: () -> Boolean) =
        repeat(100) { if (!condition()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * A new service each call, created through Robolectric so its onCreate runs; the message
     * carries data only, with no notification part.
     */
    private fun deliver(vararg data: Pair<String, String>) = Robolectric.buildService(FirebaseService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun aBotPushShowsANotificationThatOpensTheChat() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        accountNsfw(0) // app not available: the push is dropped
        deliver("bot_id" to "7", "bot_name" to "Ava", "message" to "Hi")
        // waitFor { false } runs all 100 rounds, so an empty list means the push was dropped, not
        // just late.
        waitFor { false }
        assertTrue(notifications.isEmpty())
        accountNsfw(1)
        // The avatar URL names a file the stub server lacks, yet the notification is still
        // expected.
        deliver("bot_id" to "7", "bot_name" to "Ava", "message" to "Hi", "bot_avatar_url" to server.baseUrl() + "missing.png")
        waitFor { notifications.isNotEmpty() }
        // The content intent's saved intent exposes the activity it opens and its extras.
        val open = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals("com.tellevia.talky.ui.activity.TalkActivity", open.component!!.className)
        assertEquals(7, open.getIntExtra("id", 0))
    }

    @Test
    fun withNotificationsOffAMomentPushShowsABannerThatOpensTheChat() {
        // With notifications disabled, the service is expected to show the in-app banner instead.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // A resumed activity is needed to host the banner.
        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        waitFor { false }
        deliver("type" to "1", "role_id" to "5", "id" to "9")
        // The banner is found by R.id.view in the activity's window.
        waitFor { screen.window.decorView.findViewById<View>(R.id.view) != null }
        screen.window.decorView.findViewById<View>(R.id.view)!!.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals("com.tellevia.talky.ui.activity.TalkActivity", open.component!!.className)
        assertEquals(5, open.getIntExtra("id", 0))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNewTokenIsKeptAsThePushToken() {
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("tok-123")
        // onNewToken alone is enough for AppSettings.pushToken to hold the new token.
        assertEquals("tok-123", AppSettings.pushToken)
    }
}
