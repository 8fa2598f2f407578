/*
 * Drives LoginActivity under Robolectric against a stub server that starts signed out. Each test
 * taps buttons, then polls the shared AppSettings until the network work lands. start() resets the
 * server, clears AppSettings.cachedString and creates a Phone. In the guest test, a tap before the
 * policy is ticked must leave the token empty. A second tap after ticking it must yield a token,
 * the NameDialog, a MainActivity intent and the nickname on both the server and the stored user.
 * The email test logs in twice with the same credentials, clearing the token before each run.
 */
package com.tellevia.talky.ui.activity

import android.view.View
import unnamed.stubServerSignedOut
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.EmailLoginDialog
import unnamed.NameDialog
import java.util.concurrent.TimeUnit

/** Guest login (terms required), nickname through NameDialog, email login. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
        AppSettings.cachedString = ""
        Phone {} // the phone's device id
    }

    @After
    fun stop() = server.stop()

    /** Lets the main looper and the network threads run until [done] or 10 s. */
    private fun waitFor(done: () -> Boolean) {
        // Each round gives 50 ms of looper time and 50 ms of real sleep, because idling the looper
        // does not advance the network threads. When time runs out it returns without failing, so
        // every caller asserts the condition itself afterwards.
        repeat(200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun tap(v: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click throttle
        // performClick returns false when the view has no click listener, so the assert catches a
        // tap on an inert view.
        assertTrue(v.performClick())
    }

    @Test
    fun guestLoginNeedsTheTermsThenNameDialogSetsTheNickname() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.binding.guestLogin)
        // The token should stay empty here, so this wait lasts the full timeout and gives a
        // wrongly accepted login time to land before the assert.
        waitFor { AppSettings.accountToken.isNotEmpty() }
        assertEquals("", AppSettings.accountToken)

        tap(login.binding.policy)
        tap(login.binding.guestLogin)
        var dialog: NameDialog? = null
        // Captures the first NameDialog into dialog as soon as the fragment manager holds one.
        waitFor { login.supportFragmentManager.fragments.filterIsInstance<NameDialog>().firstOrNull()?.also { dialog = it } != null }
        assertTrue(AppSettings.accountToken.isNotEmpty())
        dialog!!.binding.nickname.setText("Robin")
        tap(dialog!!.binding.finish)
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next at the first
        // non-null poll.
        waitFor { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals("com.tellevia.talky.ui.activity.MainActivity", next!!.component?.className)
        // Reads the user back from the server, so the nickname is checked there as well as in
        // AppSettings.appUser.
        assertEquals("Robin", runBlocking { ApiClients.primaryApi.getUserInfo(false) }!!.data!!.name)
        assertEquals("Robin", AppSettings.appUser?.name)
    }

    @Test
    fun emailLoginSignsUpThenLogsInAgain() {
        repeat(2) { run ->
            AppSettings.accountToken = ""
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            tap(login.binding.policy)
            tap(login.binding.emailLogin)
            // Runs pending main-looper tasks so the dialog is attached before the lookup; single()
            // fails when there is none or more than one.
            ShadowLooper.idleMainLooper()
            val dialog = login.supportFragmentManager.fragments.filterIsInstance<EmailLoginDialog>().single()
            dialog.binding.email.setText("ann@example.com")
            dialog.binding.password.setText("secret1")
            tap(dialog.binding.login)
            // The dialog leaving the fragment manager is part of the condition, so the wait lasts
            // until it has closed after the login.
            waitFor { AppSettings.appUser != null && AppSettings.accountToken.isNotEmpty() && !dialog.isAdded }
            assertFalse("run $run", dialog.isAdded)
            assertEquals("ann@example.com", AppSettings.appUser?.email)
        }
    }
}
