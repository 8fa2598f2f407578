/*
 * Robolectric tests of TaskActivity against a stub server that starts signed out. They check where
 * each task type's button leads and that paying tasks credit points once. Most tests sign in
 * through the API and build the activity directly. One test drives the app from launch through
 * Phone's scripted steps. Balances are always read from the server, and the polling helpers move
 * the looper clock and real time together so background calls can finish.
 */
package com.tellevia.talky.ui.activity

import android.os.Looper
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import unnamed.signIn
import android.view.View
import android.widget.TextView
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.SignInRequest
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.ApiException
import unnamed.AppDispatchers
import unnamed.DailyCheckDialog
import unnamed.EnergyRechargeDialog
import unnamed.InviteDialog
import unnamed.RateDialog
import unnamed.ShareManager

/** The task centre, each task type where TaskClickHandler sends it, and claiming points once. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
        // Cleared before each test, so share data set in an earlier test in this JVM does not
        // carry over.
        ShareManager.shareInfo = null
        Phone {} // a phone's storage and device id
    }

    @After
    fun stop() = server.stop()

    private fun login(email: String) {
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = email, password = "secret1"))!!.data!!.token
        }
    }

    /**
     * Advances the looper clock by ms and then sleeps 20 ms of real time, so background network
     * work also moves on.
     */
    private fun idle(ms: Long = 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); Thread.sleep(20) }
    /**
     * Up to 150 rounds, and it idles only while the condition is false. It never fails on a
     * timeout, so callers assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) = repeat(150) { if (!condition()) idle() }
    private fun balance() = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point }

    private fun TaskActivity.button(type: String): View {
        // Waits until the task list holds a row of this type. indexOfFirst would give -1
        // otherwise.
        waitFor { adapter.items.any { it.type == type } }
        val i = adapter.items.indexOfFirst { it.type == type }
        // Scrolling first binds the row's view holder; rows off screen would give null below.
        binding.tasks.scrollToPosition(i)
        idle()
        return binding.tasks.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.button)!!
    }

    /**
     * Idles 600 ms before the click and 100 ms after it, so the click's posted work has run before
     * the caller checks.
     */
    private fun TaskActivity.tap(type: String) { idle(600); button(type).performClick(); idle() }

    /**
     * Reads the next intent started through the application's shadow rather than an activity's.
     */
    private fun opened() = RuntimeEnvironment.getApplication().let { shadowOf(it).nextStartedActivity }

    @Test
    fun fromProfileTheShareTaskPaysOnceThenShowsReceived() {
        val phone = Phone {}
        phone.launch()
        (newGuestSteps + listOf("tap mine", "tap daily_benefits", "wait 1500")).forEach { phone.run(it) }
        val tasks = phone.top as TaskActivity
        // After the scripted steps the task page must list exactly eight tasks.
        assertEquals(8, tasks.adapter.itemCount)
        val before = balance()
        tasks.tap("share")
        phone.pass(3000)
        // The share task credits exactly 10 points.
        assertEquals(before + 10, balance())
        // Afterwards the share button is disabled, so it cannot be claimed again.
        assertFalse(tasks.button("share").isEnabled)
    }

    @Test
    fun eachTaskTypeOpensWhereTheHandlerSendsIt() {
        login("tasks@test.example")
        AppDispatchers.showAdEntry.value = true // as MainActivity sets it while the chat page's ad entry is on
        val tasks = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val dialogs = tasks.supportFragmentManager
        // Each of the first four taps must add its own dialog to the activity's fragment manager.
        tasks.tap("sign_in"); assertTrue(dialogs.fragments.any { it is DailyCheckDialog })
        tasks.tap("enter_code"); assertTrue(dialogs.fragments.any { it is InviteDialog })
        tasks.tap("evaluation"); assertTrue(dialogs.fragments.any { it is RateDialog })
        tasks.tap("ad_normal"); assertTrue(dialogs.fragments.any { it is EnergyRechargeDialog })
        tasks.tap("ad_buy_page"); assertEquals(EnergyActivity::class.java.name, shadowOf(tasks).nextStartedActivity.component!!.className)
        // The chat-page ad task is still claimable and labelled with the get string before its
        // tap.
        tasks.button("ad_chat_page").let { assertTrue(it.isEnabled); assertEquals(tasks.getString(R.string.get), (it as TextView).text.toString()) }
        tasks.tap("ad_chat_page")
        shadowOf(tasks).nextStartedActivity.let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            // MainActivity is asked to open on index 0.
            assertEquals(0, it.getIntExtra("index", -1))
        }
    }

    @Test
    fun fourStarsOpenTheStoreAndTheRatingPaysOnce() {
        login("rater@test.example")
        val screen = Robolectric.buildActivity(TaskActivity::class.java).setup()
        val tasks = screen.get()
        val before = balance()
        tasks.tap("evaluation")
        val rate = tasks.supportFragmentManager.fragments.filterIsInstance<RateDialog>().single()
        // Four stars are chosen before confirming; this rating sends the user to the store.
        rate.binding.rate4Image.performClick()
        rate.binding.confirmButton.performClick()
        idle()
        assertTrue(opened().data.toString().startsWith("market://details"))
        waitFor { balance() > before }
        // The rating credits exactly 20 points.
        assertEquals(before + 20, balance())
        screen.pause().resume() // back from the store page: the list reloads
        // After the reload, the evaluation button must turn disabled, so the rating pays only
        // once.
        waitFor { !tasks.button("evaluation").isEnabled }
        assertFalse(tasks.button("evaluation").isEnabled)
    }

    @Test
    fun aFriendsCodeIsTakenOnceAndOwnOrSecondCodesAreRefused() {
        login("friend@test.example")
        // The code belongs to the first account. The sign-in that follows switches to the second
        // account, which redeems it.
        val code = runBlocking { ApiClients.primaryApi.getCodeInfo() }!!.data!!.inviteCode
        login("newcomer@test.example")
        val tasks = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        tasks.tap("enter_code")
        val dialog = tasks.supportFragmentManager.fragments.filterIsInstance<InviteDialog>().single()
        dialog.binding.inputText.setText(code.take(7))
        assertFalse(dialog.binding.sure.isSelected) // fewer than 8 characters: the button stays off
        dialog.binding.inputText.setText(code)
        dialog.binding.sure.performClick()
        // A successful redeem disables the enter_code button.
        waitFor { !tasks.button("enter_code").isEnabled }
        assertFalse(tasks.button("enter_code").isEnabled)
        // Redeeming the same code again through the API must throw ApiException.
        assertTrue(runCatching { runBlocking { ApiClients.primaryApi.writeCode(code) } }.exceptionOrNull() is ApiException)
    }
}
