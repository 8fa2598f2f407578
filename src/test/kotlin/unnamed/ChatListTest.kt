/*
 * Runs MainActivity's Chat tab against a StubServer on a free port and signs in by e-mail before
 * each test. It checks the conversations, group chats and favourites pages, and the notice that
 * can be dismissed. Each test seeds the server through the API clients first, then builds a fresh
 * MainActivity, switches to the wanted page and polls with waitFor until the adapter has rows. The
 * helpers work together: page() digs through ChatFragment's child fragments, row() forces a layout
 * so that a view holder exists, opensChatFromFirstRow checks the intent a tap starts, and
 * deleteFirstRow waits for the row count to fall to zero.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.ui.activity.MainActivity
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
import phone.Phone
import stubserver.StubServer
import java.time.Duration

/** The Chat tab of MainActivity lists my conversations and my favourites. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // the phone's device id and disk
        // The lambda logs in by e-mail and yields the token that signIn receives.
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "list@test.io", password = "secret1"))!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls check for up to 15 s. Between tries it idles the main looper 50 ms and sleeps 20 ms,
     * so that both posted work and background threads make progress. On timeout it returns
     * quietly, and the caller's assert reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * Builds a resumed MainActivity and taps the msg view to show the Chat tab.
     */
    private fun chatTab(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().apply { findViewById<View>(com.funnyai.chatplay.R.id.msg)!!.performClick() }

    /**
     * Returns the first child fragment of type F inside ChatFragment, or null while either
     * fragment is not attached yet, which is what waitFor polls on.
     */
    private inline fun <reified F> MainActivity.page(): F? = supportFragmentManager.fragments.filterIsInstance<ChatFragment>()
        .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull()

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView here has no size until it is measured. Measuring and laying it out at
        // 1080x1920 creates view holders for the rows that fit, so the !! below throws only for a
        // row that is off screen or absent.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Tapping the first row opens the chat with this id (a group chat or not). */
    private fun MainActivity.opensChatFromFirstRow(list: RecyclerView, id: Int, group: Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        list.row(0).findViewById<View>(com.funnyai.chatplay.R.id.content)!!.performClick()
        // nextStartedActivity returns the intent the tap started, without running that activity.
        val next = shadowOf(this).nextStartedActivity
        assertEquals("com.tellevia.talky.ui.activity.TalkActivity", next.component!!.className)
        // The default for is_group is the opposite of the expected value, so a missing extra fails
        // the check.
        assertEquals(id to group, next.getIntExtra("id", 0) to next.getBooleanExtra("is_group", !group))
    }

    private fun RecyclerView.deleteFirstRow(count: () -> Int) {
        row(0).findViewById<View>(com.funnyai.chatplay.R.id.delete)!!.performClick()
        // The count is polled before asserting zero, because the row disappears only after the
        // delete completes.
        waitFor { count() == 0 }
        assertEquals(0, count())
    }

    @Test
    fun theTaskRowsIndexZeroOpensTheChatsTabShowingNoConversationsYet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("index", 0)) // as the task centre's "Ads in chats" row
        val empty = main.get().getString(com.funnyai.chatplay.R.string.text_empty)
        // Waits until the messages page exists and its state layout shows the empty-list text.
        waitFor { main.get().page<MessageFragment>()?.let { empty in shownTexts(it.binding.stateLayout) } == true }
        assertTrue(empty in shownTexts(main.get().page<MessageFragment>()!!.binding.stateLayout))
    }

    @Test
    fun conversationsListTheRolesIChattedWithAndOpenTheChat() {
        // Sends one message to role 102 first, so the server has a conversation to list.
        runBlocking { ChatStreamClient("chat/send", ChatStreamClient.buildRequestParams(102, false, 0, 0, 0, "Hi Kai", false)).start() }
        val main = chatTab()
        waitFor { (main.page<MessageFragment>()?.pagingAdapter?.itemCount ?: 0) > 0 }
        val list = main.page<MessageFragment>()!!
        assertEquals(listOf("Kai"), list.pagingAdapter.snapshot().items.map { it.name })
        main.opensChatFromFirstRow(list.binding.list, 102, false)
        // Delete in the row's swipe menu hides the conversation.
        list.binding.list.deleteFirstRow { list.pagingAdapter.itemCount }
    }

    @Test
    fun groupChatsTabListsMyGroupsAndOpensTheGroupChat() {
        // The true argument sends to group 201, which the group page should then list.
        runBlocking { ChatStreamClient("chat/send", ChatStreamClient.buildRequestParams(201, true, 0, 0, 0, "Hi all", false)).start() }
        val main = chatTab()
        waitFor { main.page<MessageFragment>() != null }
        main.findViewById<View>(com.funnyai.chatplay.R.id.group)!!.performClick()
        waitFor { (main.page<GroupMessageFragment>()?.adapter?.itemCount ?: 0) > 0 }
        val list = main.page<GroupMessageFragment>()!!
        assertEquals(listOf(201), list.adapter.snapshot().items.map { it.id })
        main.opensChatFromFirstRow(list.binding.list, 201, true)
        // Delete hides the group chat and deletes it on the server.
        list.binding.list.deleteFirstRow { list.adapter.itemCount }
        // After the delete, the server's group history is empty too, not just the adapter.
        assertTrue(runBlocking { ApiServiceHolder2.chatApi.getGroupHistoryList(1, 20) }!!.data.orEmpty().isEmpty())
    }

    @Test
    fun favouritesTabListsCollectedRoles() {
        // Collects role 103 before opening the tab, so the favourites page has a first row, whose
        // name must read Selene.
        runBlocking { ApiClients.primaryApi.collect(103) }
        val main = chatTab()
        waitFor { main.page<MessageFragment>() != null }
        main.findViewById<View>(com.funnyai.chatplay.R.id.collect)!!.performClick()
        // Looks the list up by id through the page's view, which is null until the view exists, so
        // the poll keeps waiting instead of failing.
        waitFor { (main.page<CollectFragment>()?.view?.findViewById<RecyclerView>(com.funnyai.chatplay.R.id.list)?.adapter?.itemCount ?: 0) > 0 }
        val rows = main.page<CollectFragment>()!!.binding.list
        assertTrue(rows.row(0).findViewById<android.widget.TextView>(com.funnyai.chatplay.R.id.name)!!.text == "Selene")
    }

    @Test
    fun aDismissedNoticeStaysHiddenUntilItsTextChanges() {
        // Sets the notice in the system config and opens a fresh Chat tab. It reads whether the
        // notice bar is visible and, if so, taps its remove button, then returns whether the bar
        // was shown.
        fun noticeShown(text: String): Boolean {
            AppSettings.system = com.tellevia.talky.bean.SystemConfig(appNotice = text)
            val main = chatTab()
            waitFor { main.page<MessageFragment>() != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val page = main.page<MessageFragment>()!!
            val shown = page.binding.noticeLayout.visibility == View.VISIBLE
            if (shown) page.binding.noticeRemove.performClick()
            return shown
        }
        // Cleared so that the first notice counts as new; the dismissal recorded in AppSettings
        // has to survive from one activity to the next.
        AppSettings.notice = ""
        // A language code set beforehand, to check that dismissing the notice does not overwrite
        // it.
        AppSettings.translateCode2 = "de"
        assertTrue(noticeShown("Maintenance tonight"))
        // The same text stays hidden after it was dismissed, while a new text shows once more.
        assertTrue(!noticeShown("Maintenance tonight"))
        assertTrue(noticeShown("New roles this week"))
        assertTrue(AppSettings.translateCode2 == "de") // the chat's language is not the dismissed notice
    }
}
