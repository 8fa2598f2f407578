package com.tellevia.talky.ui.activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import java.io.File
import android.app.Activity
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import unnamed.stubServerSignedOut
import unnamed.newGuestLogin
import unnamed.newGuestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import stubserver.StubServer
import unnamed.AppSettings
import unnamed.ChatFragment
import unnamed.GuideDialog
import unnamed.ActivityManager2
import unnamed.ApiClients
import unnamed.FunnyActivityDialog
import unnamed.HomeFragment
import unnamed.LargePhotoFragment
import unnamed.PolicyDialog
import unnamed.ProfileFragment
import unnamed.UpdateDialog

/** Job: a new user goes from the start (splash, guest login, nickname) to the main screen; each tab shows its host. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
    }

    @After
    fun stop() {
        server.stop()
        ActivityManager2.activityConfig = null // a later test's app starts without this one's promotion
    }

    private inline fun <reified F : Fragment> Phone.shows() =
        (top as MainActivity).supportFragmentManager.fragments.any { it is F && it.isVisible }

    private inline fun <reified D : DialogFragment> Phone.dialog() =
        (top as MainActivity).supportFragmentManager.fragments.filterIsInstance<D>().singleOrNull { it.dialog?.isShowing == true }

    /** A second launch: the splash loads the account and the system config from the server, then Main opens. */
    private fun Phone.launchAgain() { launch(); opensMain() }

    private fun Phone.opensMain() = repeat(20) { if (top !is MainActivity) run("wait 500") }

    @Test
    fun newUserReachesTheMainScreenAndEachTabShowsItsFragment() {
        val phone = Phone {}
        phone.launch()
        newGuestSteps
            .forEach { phone.run(it) }
        assertTrue(phone.top is MainActivity)
        assertTrue(phone.shows<HomeFragment>())
        phone.run("tap msg"); assertTrue(phone.shows<ChatFragment>())
        phone.run("tap mine"); assertTrue(phone.shows<ProfileFragment>())
        phone.run("tap create"); assertTrue(phone.shows<LargePhotoFragment>())
        phone.run("tap center"); assertTrue(phone.shows<HomeFragment>())
    }

    /**
     * A new account (nsfw_status 1) makes the app available, so the first main screen asks for the policy;
     * its OK keeps the app and the day's update notice from the server's config follows, once a day. After the
     * consent form, Settings offers the consent entry.
     */
    @Test
    fun aGuestLoginAsksForThePolicyThenShowsTheUpdateNoticeOnceADay() {
        AppSettings.agreeRestricted = false // the preferences outlive a test: a fresh install's
        val phone = Phone {}
        phone.launch()
        newGuestLogin.forEach { phone.run(it) }
        assertTrue(phone.dialog<PolicyDialog>() != null)
        phone.run("tap confirm")
        assertTrue(phone.top is MainActivity && phone.dialog<PolicyDialog>() == null)
        assertEquals("A new version is out with faster replies and new roles.", phone.dialog<UpdateDialog>()!!.binding.content.text.toString())
        phone.run("tap close")
        assertTrue(phone.dialog<UpdateDialog>() == null)
        phone.run("tap close") // the VIP offer
        phone.run("tap mine"); phone.run("tap setting")
        assertTrue(phone.top is SetActivity && phone.spot("ump").view.isShown)
        phone.run("back")
        phone.launchAgain() // the same day
        assertTrue(phone.top is MainActivity && phone.dialog<PolicyDialog>() == null && phone.dialog<UpdateDialog>() == null)
    }

    /** With the guide turned on in the server's state file, the first main screen shows the guide; its button leaves for its link. */
    @Test
    fun withTheGuideOnInTheStateFileTheLaunchShowsTheGuideWhoseButtonOpensItsLink() {
        server.stop()
        val state = File.createTempFile("state", ".json").apply { delete(); deleteOnExit() }
        System.setProperty("stubserver.data", state.path)
        try {
            StubServer.start(0).stop() // writes the seeded state
            val json = JsonParser.parseString(state.readText()).asJsonObject
            json.getAsJsonObject("system").getAsJsonObject("guid_detail").addProperty("up", 1)
            state.writeText(json.toString())
            server = stubServerSignedOut()
        } finally {
            System.clearProperty("stubserver.data")
        }
        val out = ArrayList<String>()
        val phone = Phone { out.add(it) }
        phone.launch()
        newGuestLogin.forEach { phone.run(it) }
        assertTrue(phone.dialog<GuideDialog>() != null)
        phone.run("tap button")
        assertTrue(out.any { it.startsWith("(leaves the app") && "www.example.com" in it })
    }

    private fun Phone.text(id: String) = (spot(id).view as TextView).text.toString()

    private fun Phone.shown(id: String) = runCatching { spot(id) }.isSuccess

    private fun Phone.opens(id: String, screen: Class<out Activity>) {
        run("tap $id"); assertEquals(screen, top?.javaClass); run("back")
    }

    private fun energy() = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point }

    /** As the tabs reach them: Home's balance and promotion, Me's entries, the chat page's ad. */
    @Test
    fun theTabsEntriesOpenTheirScreensAndFollowTheEnergy() {
        val phone = Phone {}
        phone.launch()
        newGuestSteps.forEach { phone.run(it) }
        assertEquals("${energy()}", phone.text("balance"))
        phone.opens("balance", EnergyActivity::class.java)

        AppSettings.system = runBlocking { ApiClients.primaryApi.getSystemConfig()!!.data } // as the splash stores it
        phone.run("tap mine")
        assertEquals("${energy()}", phone.text("ent"))
        listOf("edit_info" to ProfileActivity::class.java, "transaction" to OrderActivity::class.java).forEach { (id, screen) -> phone.opens(id, screen) }
        phone.run("swipe fragments up") // the entries below the screen
        listOf("feedback" to FeedbackActivity::class.java, "contact" to PolicyActivity::class.java).forEach { (id, screen) -> phone.opens(id, screen) }
        assertTrue(phone.shown("new_notify"))
        phone.run("tap ic_msg"); assertTrue(phone.top is MsgActivity)
        phone.run("tap unread"); phone.run("wait 1000"); phone.run("back")
        phone.run("wait 1000"); assertFalse(phone.shown("new_notify"))

        val before = energy()
        phone.run("tap msg")
        phone.run("tap messageAd"); phone.run("wait 4000")
        assertTrue(energy() > before)
        assertFalse(phone.shown("messageAd"))
        phone.run("tap center")
        assertEquals("${energy()}", phone.text("balance"))

        ActivityManager2.startConfigLoad() // as the app's next start does
        repeat(100) { if (!ActivityManager2.isActivityReady()) phone.run("wait 100") }
        phone.run("tap dragView")
        assertTrue(phone.top!!.let { it as MainActivity }.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.any { it is FunnyActivityDialog && it.isResumed })
    }

    /** Back on the Chats tab, the list shows a conversation made meanwhile, and a reply edited since, without a pull. */
    @Test
    fun theChatsTabFollowsANewConversationAndAnEditedReply() {
        val phone = Phone {}
        phone.launch()
        (newGuestSteps + listOf("tap msg", "wait 1000", "tap center", "wait 1000", "tap \"Selene\"", "wait 1500", "tap chat", "wait 2000",
            "tap close", "type content Hello Selene", "tap send", "wait 4000", "back", "wait 500", "back", "wait 1000", "tap msg", "wait 1500"))
            .forEach { phone.run(it) }
        assertTrue("Hello Selene" in phone.text("latestMsg"))
        listOf("tap \"Selene\"", "wait 2000", "tap edit", "wait 1000", "type content#1 Vega is the brightest star in Lyra.", "tap sure",
            "wait 2000", "back", "wait 1500").forEach { phone.run(it) }
        assertEquals("Vega is the brightest star in Lyra.", phone.text("latestMsg"))
    }
}
