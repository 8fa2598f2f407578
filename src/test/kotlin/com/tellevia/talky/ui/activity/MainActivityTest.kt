package com.tellevia.talky.ui.activity

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import unnamed.stubServerSignedOut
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
import unnamed.ActivityManager2
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.ChatFragment
import unnamed.FunnyActivityDialog
import unnamed.HomeFragment
import unnamed.LargePhotoFragment
import unnamed.ProfileFragment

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

    private fun Phone.text(id: String) = (find(id) as TextView).text.toString()

    private fun Phone.shown(id: String) = runCatching { find(id) }.isSuccess

    private fun Phone.opens(id: String, screen: Class<out Activity>) {
        run("tap $id"); assertEquals(screen, top?.javaClass); run("back")
    }

    private fun energy() = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point }

    /** Jobs 4, 5, 27, 39, 40, 42, 43, 50 as the tabs reach them: Home's balance and promotion, Me's entries, the chat page's ad. */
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
        listOf("edit_info" to ProfileActivity::class.java, "transaction" to OrderActivity::class.java,
            "feedback" to FeedbackActivity::class.java, "contact" to PolicyActivity::class.java).forEach { (id, screen) -> phone.opens(id, screen) }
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
}
