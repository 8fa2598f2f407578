/*
 * Tests the settings screen against a stub server that starts signed out. The log-out test takes a
 * new guest through the app with Phone commands. The other tests use signIn(email), which makes a
 * Phone, logs in by email, stores the user in AppSettings and builds SetActivity directly, so each
 * starts signed in to its own account. Dialogs are found in the activity's fragment manager and
 * their buttons clicked. Results are checked on the server through ApiClients as well as in
 * AppSettings, while idle and waitFor move the main looper as the network threads answer.
 */
package com.tellevia.talky.ui.activity

import unnamed.signIn
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import android.content.Intent
import android.os.Looper
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.SignInRequest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import unnamed.AlertDialogFragment
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.GenderFilterPresenter

/** The gender filter, changing the password, logging out and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper by ms, 100 by default, and sleeps 20 ms so the network threads can
     * answer.
     */
    private fun idle(ms: Long = 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); Thread.sleep(20) }
    /**
     * Up to 150 rounds of idle; it never fails itself, so callers assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) = repeat(150) { if (!condition()) idle() }

    /**
     * Logs in through the API and returns the token; it throws if the response or its data is
     * null.
     */
    private fun login(email: String, password: String = "secret1") = runBlocking {
        ApiClients.primaryApi.login(SignInRequest(email = email, password = password))!!.data!!.token
    }

    /**
     * Within this class, signIn { login(email) } resolves to the imported signIn taking a block,
     * since a lambda is not a String.
     */
    private fun signIn(email: String): SetActivity {
        Phone {} // a phone's storage and device id
        signIn { login(email) }
        AppSettings.appUser = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data
        // Gives the screen 600 ms of looper time after setup before the test clicks.
        return Robolectric.buildActivity(SetActivity::class.java).setup().get().also { idle(600) }
    }

    /**
     * last() takes the alert most recently added, so after each step of a flow it reads the
     * current one.
     */
    private fun SetActivity.alert() = supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().last().binding

    @Test
    fun fromProfileLogOutClearsTheSessionAndOpensLogin() {
        val phone = Phone {}
        phone.launch()
        (newGuestSteps + listOf("tap mine", "tap setting", "wait 1000", "tap log_out", "tap right", "wait 1000")).forEach { phone.run(it) }
        assertTrue(phone.top is LoginActivity)
        phone.run("back")
        assertNull(phone.top) // the signed-in screens are gone with the task
        assertEquals("", AppSettings.accountToken)
        assertNull(AppSettings.appUser)
    }

    @Test
    fun genderFilterIsSavedAndKeptAnimationToggleAndTerms() {
        val set = signIn("filter@test.example")
        // The switch opens the GenderFilterPresenter dialog; female then save sends genderFilter
        // 2.
        set.binding.genderSwitch.performClick(); idle()
        val dialog = set.supportFragmentManager.fragments.filterIsInstance<GenderFilterPresenter>().single()
        dialog.binding.female.performClick()
        dialog.binding.save.performClick()
        waitFor { AppSettings.appUser!!.genderFilter == 2 }
        assertEquals(2, runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.genderFilter)
        assertEquals(2, AppSettings.appUser!!.genderFilter)
        // A fresh presenter instance reads the saved choice, so the selection outlives the dialog.
        assertTrue(GenderFilterPresenter().selectedGender == 2)
        // The switch shows the setting, and the next image loader takes the animated-image decoder only while it is on.
        val animatedDecoder = { coil.Coil.imageLoader(set).components.decoderFactories.any { it is coil.decode.ImageDecoderDecoder.Factory } }
        val anim = AppSettings.animEnabled
        // The toggle runs twice, first to the opposite of the stored value and then back. This
        // checks both states and leaves the setting as it was found.
        for (on in listOf(!anim, anim)) {
            idle(1000) // past the click throttle
            set.binding.animSwitch.performClick()
            assertEquals(listOf(on, on, on), listOf(AppSettings.animEnabled, set.binding.animSwitch.isSelected, animatedDecoder()))
        }
        set.binding.terms.performClick()
        // The terms intent is recorded on the application, so it is read from the application's
        // shadow.
        val page = shadowOf(set.application).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.policy.example/user-policy.html", page.getStringExtra("u"))
    }

    @Test
    fun passwordNeedsABoundEmailSixCharactersAndTheOldPassword() {
        val guest = signIn("")
        guest.binding.password.performClick()
        assertEquals(guest.getString(R.string.prompt_bind_email), ShadowToast.getTextOfLatestToast())

        val set = signIn("owner@test.example")
        set.binding.password.performClick()
        // The password click starts PasswordActivity, and the recorded intent builds it.
        val pwd = Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        idle(600)
        // Fills all three fields with the confirmation equal to the new password, clicks save,
        // then waits until an error shows or the screen finishes.
        fun save(old: String, new: String) {
            pwd.binding.oldPwd.setText(old); pwd.binding.newPwd.setText(new); pwd.binding.confirmPwd.setText(new)
            pwd.binding.save.performClick(); idle(600); waitFor { pwd.binding.errorMsg.text.isNotEmpty() || pwd.isFinishing }
        }
        // abcde has 5 characters, one short of the 6 required.
        save("secret1", "abcde")
        assertEquals(pwd.getString(R.string.password_length_error), pwd.binding.errorMsg.text.toString())
        // The error is cleared between tries so the next wait sees only the new message.
        pwd.binding.errorMsg.text = ""
        // abcdef has the required length, so the wrong old password is what gets refused.
        save("wrong12", "abcdef")
        assertEquals(pwd.getString(R.string.old_password_incorrect), pwd.binding.errorMsg.text.toString())
        pwd.binding.errorMsg.text = ""
        save("secret1", "abcdef")
        assertTrue(pwd.isFinishing)
        // The new password must now log in on the server.
        assertTrue(login("owner@test.example", "abcdef").isNotEmpty())
    }

    @Test
    fun deletingTheAccountTakesTwoConfirmationsThenLogsOut() {
        val set = signIn("leaver@test.example")
        val id = AppSettings.appUser!!.id
        set.binding.deleteAccount.performClick(); idle()
        // The right button of the first alert leads to the second step.
        set.alert().rightButton.performClick(); idle()
        assertEquals(set.getString(R.string.delete_account_step2), set.alert().contentText.text.toString())
        set.alert().leftButton.performClick() // "I have read and agree"
        // The agreement submits the deletion, shown by the application_submitted toast, and a
        // logout warning alert follows.
        waitFor { ShadowToast.getTextOfLatestToast() == set.getString(R.string.application_submitted) }
        assertEquals(set.getString(R.string.logout_warning), set.alert().contentText.text.toString())
        // Confirming the warning starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK.
        set.alert().rightButton.performClick(); idle()
        val next = shadowOf(set).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // After the deletion, a login with the same email yields an account with a different id.
        signIn { login("leaver@test.example") }
        assertNotEquals(id, runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.id) // the old account is gone
    }
}
