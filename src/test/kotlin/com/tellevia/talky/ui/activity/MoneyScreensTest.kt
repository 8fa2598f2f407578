/*
 * Exercises the energy store, the order-feedback screen, the daily check-in dialog and the
 * rewarded-ad button against a fresh stub server signed in by email. start() points RestProvider
 * at the server, builds a Phone whose callback strings go into shown, and signs in through the
 * login API. Screens are either built directly with Robolectric or, for the payment report,
 * started through the application and driven by Phone commands. Each test reads the balance from
 * the server before and after an action to see what changed. Waits keep advancing the main looper
 * because the network calls finish off it.
 */
package com.tellevia.talky.ui.activity

import android.os.Looper
import android.widget.TextView
import unnamed.signIn
import java.time.Duration
import com.funnyai.chatplay.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.DailyCheckDialog
import unnamed.RestProvider

/** The energy, payment-report and check-in screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MoneyScreensTest {
    private lateinit var server: StubServer
    /**
     * Collects the strings the Phone passes to its callback; the payment-report tests look in it
     * for the permission prompt and the toast.
     */
    private val shown = ArrayList<String>()
    private lateinit var phone: Phone

    @Before
    fun start() {
        server = StubServer.start(0)
        // The client is pointed at this server's base URL before signing in, so the login below
        // reaches it.
        RestProvider.baseUrl = server.baseUrl()
        phone = Phone { shown.add(it) } // a phone's storage, for the image cache of the rows
        // signIn is given a block that logs in with email and password and returns the token.
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = "screens@test.example", password = "secret1"))!!.data!!.token
        }
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of 100 ms looper time and 20 ms real sleep. Once the condition holds,
        // the remaining rounds do nothing, and it never fails by itself.
        repeat(300) { if (!condition()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
    }

    private fun balance() = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point }

    @Test
    fun energyScreenListsTheProductsAndTheBalance() {
        val activity = Robolectric.buildActivity(EnergyActivity::class.java).setup().get()
        // The product tiles appear only after the list data arrives, so the wait covers the server
        // reply.
        waitFor { activity.binding.energyList.childCount > 0 }
        assertTrue(activity.binding.energyList.childCount > 0) // the product tiles, laid out on screen
        // The balance text gets its prefix character once the user info has loaded, so waiting on
        // the prefix waits for that reply.
        waitFor { activity.binding.balanceText.text.startsWith("\u00d7") }
        // The expected text is that prefix followed by the balance the server reports at assert
        // time.
        assertEquals("\u00d7${balance()}", activity.binding.balanceText.text.toString())
    }

    @Test
    fun paymentReportWithoutOrderNumberIsRefused() {
        val activity = Robolectric.buildActivity(OrderFeedbackActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click throttle
        assertEquals(1, activity.binding.list.childCount) // the tile that adds a screenshot
        // The order number is still empty, so submit should only raise a toast; idle() runs the
        // posted toast before it is read.
        activity.binding.submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.enter_order_number), ShadowToast.getTextOfLatestToast())
    }

    /** The screenshot tile asks for the camera permission; once allowed, a picked screenshot goes up with the order number. */
    @Test
    fun paymentReportSendsTheOrderNumberAndScreenshot() {
        val app = RuntimeEnvironment.getApplication()
        // Starting from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(android.content.Intent(app, OrderFeedbackActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        listOf("wait 1500", "type order_number GPA.3391", "tap image").forEach { phone.run(it) }
        // The camera request shows up as a reported line beginning with the permission prefix; the
        // allow command below answers it.
        assertTrue(shown.any { it.startsWith("permission: android.permission.CAMERA") })
        val receipt = java.io.File(app.cacheDir, "receipt.png")
        // Writes a 60 by 90 PNG into the cache dir for the pick command to hand to the screen as
        // the chosen image.
        receipt.outputStream().use { android.graphics.Bitmap.createBitmap(60, 90, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        listOf("allow", "pick ${receipt.path}", "wait 1000", "tap submit", "wait 2000").forEach { phone.run(it) }
        assertTrue(shown.toString(), "toast: ${app.getString(R.string.submitted)}" in shown)
        // The server confirms the report with an inbox message whose content must carry the order
        // number typed above.
        val inbox = runBlocking { ApiClients.primaryApi.getMessageList(1, 20)!!.data!!.list }
        assertTrue(inbox.any { it.title == "Order feedback received" && "GPA.3391" in it.content })
    }

    /** A refused camera permission still lets the screenshot be picked and sent. */
    @Test
    fun paymentReportTakesAScreenshotWhenTheCameraIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(android.content.Intent(app, OrderFeedbackActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        val receipt = java.io.File(app.cacheDir, "receipt.png")
        receipt.outputStream().use { android.graphics.Bitmap.createBitmap(60, 90, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // deny answers the permission prompt with a refusal; the pick and submit then follow as in
        // the allowed case.
        listOf("wait 1500", "type order_number GPA.3392", "tap image", "deny", "pick ${receipt.path}", "wait 1000", "tap submit", "wait 2000").forEach { phone.run(it) }
        assertTrue(shown.toString(), "toast: ${app.getString(R.string.submitted)}" in shown)
    }

    @Test
    fun checkInAddsEnergyOnceADay() {
        // InviteActivity only serves as a host whose fragment manager holds the dialogs.
        val host = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val before = balance()
        val first = DailyCheckDialog().also { it.showSafely(host.supportFragmentManager) }
        // The dialog must be resumed and its day list filled from the server before its first row
        // is compared with the server's first day.
        waitFor { first.isResumed && first.binding.dayList.childCount > 0 }
        val days = runBlocking { ApiClients.primaryApi.getSignList()!!.data!!.days }
        assertEquals(days[0].day.toString(), first.binding.dayList.getChildAt(0).findViewById<TextView>(R.id.day_num)!!.text.toString())
        // The first press checks in, so the server balance must rise above the value read before.
        first.binding.betEnergyButton.performClick()
        waitFor { balance() > before }
        assertTrue(balance() > before)
        // A second dialog instance loads the state again; it should show one checked day and
        // refuse another check-in with a toast.
        val second = DailyCheckDialog().also { it.showSafely(host.supportFragmentManager) }
        waitFor { second.isResumed }
        val signed = { second.binding.root.findViewById<android.widget.TextView>(R.id.check_days)!!.text.toString() }
        waitFor { signed() == "Checked in 1 days" }
        assertEquals("Checked in 1 days", signed())
        second.binding.betEnergyButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Already checked in today" }
        assertEquals("Already checked in today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rewardedAdsGrantEnergyUntilTheDailyLimit() {
        // Stored before the activity is built, so the screen starts with the same ad config and
        // user the splash would leave, and the ad layout shows.
        AppSettings.rewardConfig2 = runBlocking { ApiClients.primaryApi.getAdConfig()!!.data } // as the splash screen stores it
        AppSettings.appUser = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data }
        val activity = Robolectric.buildActivity(EnergyActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, activity.binding.adLayout.visibility)
        var last = balance()
        // The loop clicks adBuyPageMaxNum times and each click must raise the server balance. With
        // a limit of 3, for example, there are three paid clicks, and the fourth click below must
        // be refused.
        repeat(AppSettings.appUser!!.adBuyPageMaxNum) {
            // Three seconds of looper time moves past the click throttle between presses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            activity.binding.adLayout.performClick()
            waitFor { balance() > last }
            assertTrue(balance() > last)
            last = balance()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.binding.adLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.limit_reached), ShadowToast.getTextOfLatestToast())
        // The refused click leaves the balance at the last rewarded value.
        assertEquals(last, balance())
    }
}
