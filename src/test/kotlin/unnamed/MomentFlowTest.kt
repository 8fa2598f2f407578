/*
 * Drives the moment feature end to end against a local stub server under Robolectric. Setup signs
 * in, loads the system config and user into AppSettings, and wipes the local chat tables and
 * profile cache. Each test then sends chat turns through the streaming client, opens the chat
 * screen, taps its moment button and follows the fragments it adds by tag. waitFor is the only
 * clock: it advances the main looper while real threads answer, for up to a minute, and the
 * assertions after it fail if its condition never held.
 */
package unnamed

import android.os.Looper
import android.content.Intent
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.ui.activity.TalkActivity
import androidx.fragment.app.Fragment
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentImage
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** A moment from four chat lines, opened from the chat screen (TalkActivity `moment`). */
@RunWith(RobolectricTestRunner::class)
class MomentFlowTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        // Port 0 lets the server take any free port, which baseUrl reports back.
        server = StubServer.start(0)
        // Set before the sign-in and config calls below, so they reach this server.
        RestProvider.baseUrl = server.baseUrl()
        // The constructor sets the screen size and creates the manifest's content providers; the
        // empty lambda is its printer, so its output is dropped.
        Phone {}
        // signIn logs in again if a start-up call of the app signs it out; the !! make a failed
        // login fail the setup.
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "moment@test.io", password = "secret1"))!!.data!!.token }
        // The moment cost checked in the second test is read from this config.
        AppSettings.system = ApiClients.primaryApi.getSystemConfig()?.data
        AppSettings.appUser = ApiClients.primaryApi.getUserInfo(true)!!.data
        // The local chat rows and profile caches outlive a test in this JVM, while each stub server reuses the ids.
        ChatDatabase.factory.forCurrentUser().clearAllTables()
        ProfileManager.roleCache.evictAll()
    }

    @After
    fun stop() = server.stop()

    /** Lets the page's clock run (its polls are ten seconds apart) until [check] holds. */
    private fun waitFor(check: () -> Boolean) {
        // A one-minute real-time limit; on timeout the loop simply ends, and the next assertion
        // reports the failure.
        val end = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 500 ms and sleeps 20 ms of real time so network
            // and database threads can post their results; 20 passes cover one ten-second poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20)
        }
    }

    /**
     * Read from the server, not from AppSettings, so it shows what the server actually charged.
     */
    private fun balance() = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point

    /** The chat with Aria after [turns] sent messages (each a question and its reply), its `moment` button tapped. */
    private fun momentFromChat(turns: Int): TalkActivity {
        repeat(turns) {
            // Each turn is sent before the screen exists; 101 is the chat id that the intent below
            // opens.
            runBlocking { ChatStreamClient("chat/send", ChatStreamClient.buildRequestParams(101, false, 0, 0, 0, "Line $it", false)).start() }
        }
        // setup() runs create, start and resume, so the screen starts loading its history at once.
        val talk = Robolectric.buildActivity(TalkActivity::class.java, Intent().putExtra("id", 101).putExtra("is_group", false)).setup().get()
        // Positive ids mark rows the server has saved; there are two per turn, so 2 turns wait for
        // at least 4 rows.
        waitFor { talk.chatAdapter.items.count { it is ChatMessage && it.id > 0 } >= 2 * turns }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the click listeners drop taps in the first 500 ms
        talk.binding.moment.performClick()
        return talk
    }

    @Test
    fun fewerThanFourSentLinesOnlyTellTheLimit() {
        // One turn gives only two lines, below four, so the tap must end in the limit toast and
        // add no result page.
        val talk = momentFromChat(1)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(talk.getString(R.string.moment_gen_limit), ShadowToast.getTextOfLatestToast())
        assertEquals(null, talk.supportFragmentManager.findFragmentByTag("MomentReadyFragment"))
    }

    @Test
    fun fourChosenLinesBecomeAMomentThatCostsTwiceThePoint() {
        // Two turns give exactly four lines, and all four get chosen below.
        val host = momentFromChat(2)
        // Returns the tagged fragment only while it is resumed, so a page that is still starting
        // or being replaced reads as null.
        fun <F : Fragment> page(tag: String) = host.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }
        waitFor { page<Fragment>("MomentSelectingFragment") != null }
        val selecting = page<MomentSelectingFragment>("MomentSelectingFragment") as MomentSelectingFragment

        // Fewer than four chosen lines are refused.
        selecting.binding.confirm.performClick()
        assertEquals(host.getString(R.string.four_message), ShadowToast.getTextOfLatestToast())
        val list = selecting.binding.listView
        // A RecyclerView creates view holders only after measure and layout; a 4000 px height
        // leaves room for all four rows, so positions 0 to 3 have holders.
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        (0 until 4).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // The counter reads chosen over limit, so four taps fill it.
        assertEquals("4/4", selecting.binding.num.text.toString())
        selecting.binding.confirm.performClick()
        waitFor { page<Fragment>("MomentOkFragment") != null }

        // Taken just before the charge, so the difference is the moment's cost alone.
        val before = balance()
        val ok = page<Fragment>("MomentOkFragment") as MomentOkFragment
        // Lets the new page get past the time in which its taps are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ok.binding.confirm.performClick()
        waitFor { page<Fragment>("MomentingFragment") != null }
        // With a configured cost of 10, for example, the balance must fall by 20.
        assertEquals(before - 2 * AppSettings.system!!.momentCost, balance())

        // Once the pictures exist, the finished moment opens over the chat with them; its save keeps the shown one.
        val taskId = page<Fragment>("MomentingFragment")!!.requireArguments().getInt("taskId")
        // The dialog counts only while its window is showing.
        fun dialog() = host.supportFragmentManager.fragments.filterIsInstance<MomentImageDialog>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        waitFor { dialog() != null }
        val images = runBlocking { ApiClients.primaryApi.getMomentImages(taskId) }!!.data!!
        assertTrue(images.isNotEmpty())
        // Only the untyped, deprecated getParcelableArrayList works on every API level; its
        // warning is suppressed.
        @Suppress("DEPRECATION")
        assertEquals(images, dialog()!!.requireArguments().getParcelableArrayList<MomentImage>("images"))
        // The pager holds one page per image.
        assertEquals(images.size, dialog()!!.binding.pager.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog()!!.binding.save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == host.getString(R.string.download_successfully) }
        assertEquals(host.getString(R.string.download_successfully), ShadowToast.getTextOfLatestToast())
        // The saved file is named after the last path segment of the first image's URL, inside the
        // cache directory, and must not be empty.
        assertTrue(File(host.cacheDir, images[0].url.substringAfterLast('/')).length() > 0)
    }
}
