/*
 * Opens PolicyActivity as the foreground screen, then makes an API call with a token the
 * StubServer does not know. The call fails with ApiException and clears AppSettings.accountToken.
 * The activity then shows an AlertDialogFragment with login_expire, and tapping its right button
 * starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK.
 */
package unnamed

import android.content.Intent
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.PolicyActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Server code -2 (an unknown token): the stored login is dropped, a screen shows the alert, its confirm button leads to the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginExpiredTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun minus2LeadsToLogin() {
        // about:blank as the u extra gives the page something to load without any network access.
        val screen = Robolectric.buildActivity(PolicyActivity::class.java, Intent().putExtra("u", "about:blank")).setup().get()
        // A token the server does not know, so that it answers with code -2.
        AppSettings.accountToken = "expired"
        assertTrue(runCatching { runBlocking { ApiClients.primaryApi.getUserInfo(false) } }.exceptionOrNull() is ApiException)
        assertEquals("", AppSettings.accountToken)
        // The alert is added through posted work, so the looper runs before the alert is looked
        // up.
        ShadowLooper.idleMainLooper()
        val alert = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals(screen.getString(R.string.login_expire), alert.binding.contentText.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click throttle
        alert.binding.rightButton.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.tellevia.talky.ui.activity.LoginActivity", next.component?.className)
        // The clear-task flag makes the login screen replace the whole task rather than stack on
        // top of it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
