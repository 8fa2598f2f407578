/*
 * Signs in a fresh user against a StubServer, shows EmailDialog in a FragmentActivity and fills
 * its fields through the binding. Saving with a five-character password leaves the account's
 * e-mail unchanged. Saving with six characters binds the address, and the dialog dismisses itself.
 * The account is checked through getUserInfo after each attempt.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import phone.Phone
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Binding an email; a password outside 6-16 characters is refused without a request. */
@RunWith(RobolectricTestRunner::class)
class EmailDialogTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // the phone's device id
        // A default SignInRequest is used, so the account starts with an empty e-mail.
        signIn { ApiClients.primaryApi.login(SignInRequest())!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun bindsAnEmailButNotWithAFiveCharacterPassword() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // showSafely adds the dialog to the host's fragment manager, and the idle after it
        // attaches the views.
        val dialog = EmailDialog().also { it.showSafely(host.supportFragmentManager) }
        ShadowLooper.idleMainLooper()
        dialog.binding.emailInput.setText("bob@example.com")
        dialog.binding.passwordInput.setText("12345")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click throttle
        dialog.binding.saveButton.performClick()
        // Two seconds of looper time leave room for any request before the check that the e-mail
        // is still empty.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("", runBlocking { ApiClients.primaryApi.getUserInfo(false) }!!.data!!.email)

        // Six characters is the lower bound of the accepted range.
        dialog.binding.passwordInput.setText("123456")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.binding.saveButton.performClick()
        var tries = 0
        // Polls up to 100 times, idling 100 ms and sleeping 50 ms each time, until the dialog is
        // no longer added, which happens once the save succeeds.
        while (dialog.isAdded && tries++ < 100) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertTrue(!dialog.isAdded)
        assertEquals("bob@example.com", runBlocking { ApiClients.primaryApi.getUserInfo(false) }!!.data!!.email)
    }
}
