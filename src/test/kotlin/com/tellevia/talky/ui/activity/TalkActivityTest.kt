/*
 * Robolectric tests that open TalkActivity against a fresh stub server and check both what the
 * screen shows and what the server stored afterwards. For each test, the setup starts the server,
 * points RestProvider at it and waits out the app's start-up calls. It then signs in and empties
 * the local databases and caches that survive between tests in one JVM. Every controller from
 * open() is recorded in opened and torn down in stop() before the server stops. The helpers poll
 * the main looper and real time together, because replies arrive on background threads while the
 * screen reacts on the main looper.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import unnamed.signIn
import android.os.Looper
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.funnyai.chatplay.R
import com.tellevia.talky.db.scene.SceneDatabase
import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkType
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import unnamed.AlertDialogFragment
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.bean.Card
import unnamed.ApiClients
import unnamed.BaseItemAdapter
import unnamed.ApiServiceHolder2
import unnamed.ImageMessage
import unnamed.MessageEditDialog
import unnamed.ModeConfirmDialog
import unnamed.ModelDialog
import unnamed.ScenarioDialog
import unnamed.AppSettings
import unnamed.ChatMessage
import unnamed.RestProvider
import unnamed.service

/** The chat screen as the app opens it (extras id, is_group) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TalkActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        // Set before the sign-in below, so the API calls that follow reach this test's server.
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // storage for the image cache, and a device id
        // The app's start-up calls go out signed out; their "login expired" answer signs the app out, so let them
        // finish before signing in.
        Thread.sleep(800)
        // Running the queued main-looper work here lets the sign-out caused by those answers
        // happen now rather than after the sign-in.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! operators make a failed login throw here, so the whole test fails in setup
        // instead of later with a confusing assertion.
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "talk-screen@test.io", password = "secret1"))!!.data!!.token }
        AppSettings.appUser = ApiClients.primaryApi.getUserInfo(true)!!.data
        // The local chat and scene databases and profile caches outlive a test in this JVM, and every fresh stub server
        // hands out the same user and chat ids again: start each test without the rows of an earlier one.
        ChatDatabase.factory.forCurrentUser().clearAllTables()
        SceneDatabase.getInstance().clearAllTables()
        ProfileManager.roleCache.evictAll()
        GroupProfileManager.profileCache.evictAll()
    }

    /** Every screen a test opened: closed after it, so no chat keeps working against the next test's server. */
    private val opened = ArrayList<ActivityController<out android.app.Activity>>()

    @After
    fun stop() {
        // Newest screen first. runCatching lets one controller's failing teardown still leave the
        // others, and the server stop below, to run.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Work posted by onDestroy runs now, while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Lets the main looper and the background work run until [done], for up to a minute. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // 1200 rounds of about 50 ms each come to roughly a minute. Each round runs queued main
        // work, checks the condition, sleeps 50 ms of real time for background threads and
        // advances the looper clock 50 ms for delayed posts.
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        // The last check is returned rather than thrown, so callers decide whether a timeout fails
        // the test.
        return done()
    }

    /** A tap, half a second or more after the last one (the app's click listeners drop quicker ones). */
    private fun tap(view: android.view.View) {
        // Advancing the looper clock 600 ms puts the click past the half-second window.
        // performClick then runs the listener at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is recorded so
     * stop() can close it.
     */
    private fun open(id: Int, group: Boolean = false) =
        Robolectric.buildActivity(TalkActivity::class.java, Intent().putExtra("id", id).putExtra("is_group", group)).setup().also { opened += it }

    /**
     * The adapter also holds other kinds of rows, such as ImageMessage; only the chat text rows
     * are kept.
     */
    private fun TalkActivity.lines() = chatAdapter.items.filterIsInstance<ChatMessage>()

    /** Types [text], taps send and waits for the stored reply row (server id) of that turn. */
    private fun TalkActivity.send(text: String): ChatMessage {
        // Typing starts only after the history load has finished, so the new turn is added to a
        // loaded list.
        idleUntil { !chatViewModel.isLoadingMessages }
        binding.content.setText(text)
        tap(binding.send)
        // A sent row with an id above 0 is taken as stored on the server, since the wait requires
        // a server id for the row.
        idleUntil { !chatViewModel.isReplying && lines().any { it.isSend && it.id > 0 && it.content == text } }
        val items = chatAdapter.items
        // Position 0 is the newest row, so the reply to a question sits one index before it. For
        // example, if the question is at index 1, the reply is at 0. If no such question row
        // exists, indexOfFirst gives -1 and the lookup at -2 throws.
        return items[items.indexOfFirst { it is ChatMessage && it.isSend && it.content == text } - 1] as ChatMessage
    }

    /** The button [id] of the newest row once it shows (a stored reply's edit or regenerate). */
    private fun TalkActivity.newestRow(id: Int): android.view.View {
        // This is a local function, so each poll looks the view holder up again. Position 0 is
        // null until it has been laid out.
        fun button() = binding.messages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(id)
        assertTrue(idleUntil { button()?.isShown == true })
        return button()!!
    }

    /**
     * Group chats read their history through ApiServiceHolder2.chatApi and single chats through
     * service, with the same arguments in both cases.
     */
    private fun history(id: Int, group: Boolean = false) =
        runBlocking { if (group) ApiServiceHolder2.chatApi.getChatHistory(id, null, 10) else service.getChatHistory(id, null, 10) }!!.data!!

    private fun energy() = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point

    private inline fun <reified T : Fragment> FragmentManager.shown(): T {
        // Waits for a fragment of type T to be added. If none arrives within the wait, first
        // throws NoSuchElementException. reified makes the is T check possible at run time.
        idleUntil { fragments.any { it is T } }
        return fragments.first { it is T } as T
    }

    @Test
    fun aSentMessageAndItsStreamedReplyStayAfterReopening() {
        val text = "Tell me about the harbour"
        val controller = open(101)
        val reply = controller.get().send(text).content
        // The shown reply must equal the reply the server stored for that question.
        assertEquals(reply, history(101).first { it.question == text }.reply)
        controller.pause().stop().destroy()
        // Removed from opened because it is already destroyed, so stop() does not tear it down a
        // second time.
        opened -= controller
        val again = open(101).get()
        // The reopened screen must rebuild both rows, the question and the reply, from its loading
        // alone.
        assertTrue(idleUntil { again.lines().any { it.isSend && it.content == text } && again.lines().any { it.content == reply } })
    }

    @Test
    fun aBlankMessageIsRefusedWithAToastAndNothingIsSent() {
        val screen = open(101).get()
        idleUntil { !screen.chatViewModel.isLoadingMessages }
        val rows = screen.chatAdapter.items.size
        // Whitespace alone counts as blank: it must raise the empty_chat toast.
        screen.sendText("   ")
        assertEquals(screen.getString(R.string.empty_chat), ShadowToast.getTextOfLatestToast())
        screen.binding.content.setText("")
        tap(screen.binding.send)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither the blank call nor the empty send added a row.
        assertEquals(rows, screen.chatAdapter.items.size)
        // No row with a server id means nothing from this chat was stored.
        assertTrue(history(101).none { it.id > 0 })
    }

    @Test
    fun inAGroupThePickedRoleAnswers() {
        val screen = open(201, true).get()
        // The list of group roles must reach four entries before one is picked.
        assertTrue(idleUntil { screen.listAdapter.items.size == 4 })
        val role = screen.listAdapter.items[2]!!
        // The click listener is called directly with the role at index 2, the same way a tapped
        // row would report it.
        screen.listAdapter.itemClickListener!!(role, 2)
        val reply = screen.send("Which pastry wins?")
        assertEquals(role.id, reply.roleId)
        assertTrue(history(201, true).any { it.question == "Which pastry wins?" && it.roleId == role.id })
    }

    @Test
    fun theGroupsAvatarOpensItsProfileWhereAPhotoUnlocks() {
        val talk = open(201, true).get()
        tap(talk.binding.avatar)
        // nextStartedActivity hands over the intent the avatar tap started. It is then given to
        // buildActivity, so GroupInfoActivity gets the same extras.
        val next = shadowOf(talk).nextStartedActivity
        assertEquals(GroupInfoActivity::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, next).setup().also { opened += it }.get()
        assertTrue(idleUntil { info.binding.name.text == "The Night Cafe" && info.binding.members.adapter!!.itemCount == 3 })
        // a tapped member shows its name and intro in a popup
        idleUntil { info.binding.members.findViewHolderForAdapterPosition(0) != null }
        tap(info.binding.members.findViewHolderForAdapterPosition(0)!!.itemView)
        val member = (info.binding.members.adapter as BaseItemAdapter<*, *>).items[0] as com.tellevia.talky.bean.group.GroupRolesDetail
        // The popup is read from the application's shadow, which records the latest PopupWindow
        // shown.
        val popup = shadowOf(info.application).latestPopupWindow!!.contentView
        assertEquals(member.name, popup.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("Intro: " + member.description, popup.findViewById<android.widget.TextView>(R.id.tv_intro)!!.text.toString())
        val before = energy()
        val cards = info.binding.cards.adapter as BaseItemAdapter<*, *>
        assertTrue(idleUntil { cards.items.any { !(it as Card).isUnlock } })
        val locked = cards.items.indexOfFirst { !(it as Card).isUnlock }
        // Scrolling first lets the locked card's view holder bind.
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        info.binding.cards.scrollToPosition(locked)
        idleUntil { info.binding.cards.findViewHolderForAdapterPosition(locked) != null }
        tap(info.binding.cards.findViewHolderForAdapterPosition(locked)!!.itemView.findViewById<android.view.View>(R.id.unlock_btn)!!)
        // Energy is read from the server each poll until the unlock lowers it.
        assertTrue(idleUntil { energy() < before })
    }

    @Test
    fun anEditedReplyAndADeletedTurnStickOnTheServer() {
        val screen = open(101).get()
        val reply = screen.send("Sing me something")
        tap(screen.newestRow(R.id.edit))
        val edit = screen.supportFragmentManager.shown<MessageEditDialog>()
        edit.binding.content.setText("A quiet song")
        tap(edit.binding.sure)
        // The edited text must reach the server under the same reply id, not as a new row.
        assertTrue(idleUntil { history(101).any { it.id == reply.id && it.reply == "A quiet song" } })
        // Called directly with the reply. The effect checked next is that the turn leaves both the
        // server history and the screen's reply rows.
        screen.chatAdapter.onReplyAction!!(reply)
        assertTrue(idleUntil { history(101).none { it.id == reply.id } && screen.lines().none { it.id == reply.id && !it.isSend } })
    }

    @Test
    fun aReplyIsRegeneratedOnTheServerAndTranslated() {
        val screen = open(101).get()
        val reply = screen.send("Describe the stage")
        val old = reply.content
        tap(screen.newestRow(R.id.regenerate))
        // Done only when the stored reply has changed and the screen has stopped replying, so the
        // next read sees the final row.
        assertTrue(idleUntil { history(101).first { it.id == reply.id }.reply != old && !screen.chatViewModel.isReplying })
        val again = screen.lines().first { !it.isSend && it.id == reply.id }
        assertEquals(history(101).first { it.id == reply.id }.reply, again.content)
        // onEditAction is called on the regenerated row. The assertion after it expects a
        // translation on that row, with loading cleared.
        screen.chatAdapter.onEditAction!!(again)
        assertTrue(idleUntil { again.translation.isNotEmpty() && !again.loading })
    }

    @Test
    fun anAskedPhotoArrivesLockedAndUnlockingItCostsEnergy() {
        val screen = open(103).get() // Selene's first locked photo needs no intimacy

        // The photo button must turn selected before a tap is made.
        assertTrue(idleUntil { screen.binding.photo.isSelected })
        tap(screen.binding.photo)
        assertTrue(idleUntil { screen.chatAdapter.items.any { it is ImageMessage } })
        val image = screen.chatAdapter.items.first { it is ImageMessage } as ImageMessage
        val before = energy()
        // Clicking the locked image unlocks it.
        screen.chatAdapter.onMessageClick!!(image)
        assertTrue(idleUntil { image.unlock })
        // The cost must be exactly the image's point value, read from the server.
        assertEquals(before - image.point, energy())
    }

    @Test
    fun theScenarioDialogOpensByItselfAndUnlockingAScenarioLowersTheEnergyBalance() {
        val screen = open(101).get()
        // Nothing is tapped: the dialog must be added by the screen itself.
        val dialog = screen.supportFragmentManager.shown<ScenarioDialog>()
        val list = dialog.binding.recyclerView
        // Both scenario rows must be laid out before a row is chosen by child index.
        assertTrue(idleUntil { list.childCount == 2 })
        // The index into uiState.scenes is reused as a child index of the list, which relies on
        // the two having the same order.
        val locked = screen.chatViewModel.uiState.scenes.indexOfFirst { !it.isUnlock && it.point > 0 }
        val price = screen.chatViewModel.uiState.scenes[locked].point
        val before = energy()
        tap(list.getChildAt(locked)!!.findViewById<android.view.View>(R.id.button)!!)
        // The confirm dialog is a child of the scenario dialog, so it is looked up in that
        // dialog's childFragmentManager.
        tap(dialog.childFragmentManager.shown<AlertDialogFragment>().binding.rightButton)
        assertTrue(idleUntil { energy() == before - price })
    }

    @Test
    fun aNewChatModeIsKeptForTheRole() {
        // the availability gate the mode switch needs: the system config as the splash stores it, the account as the login does
        AppSettings.system = runBlocking { ApiClients.primaryApi.getSystemConfig()!!.data }
        unnamed.AppUserManager.setUser(AppSettings.appUser, false)
        val kai = open(102).get() // Kai's detail lists no chat modes
        // The role's detail must have loaded before the hidden mode button is checked. Otherwise
        // GONE could simply mean not loaded yet.
        assertTrue(idleUntil { kai.chatViewModel.role?.id == 102 })
        assertEquals(android.view.View.GONE, kai.binding.model.visibility)
        val screen = open(101).get()
        assertTrue(idleUntil { screen.binding.model.isShown })
        assertEquals(android.view.View.GONE, screen.binding.reset.visibility)
        tap(screen.binding.model)
        tap(screen.supportFragmentManager.shown<ModelDialog>().binding.tale)
        tap(screen.supportFragmentManager.shown<ModeConfirmDialog>().binding.left)
        // The chosen mode must be written to the local chat row for role 101, not only held in the
        // view model.
        assertTrue(idleUntil { ChatDatabase.factory.forCurrentUser().chatDao().get("101")?.mode == TalkType.Tale })
        assertEquals(TalkType.Tale, screen.chatViewModel.talkType)
    }
}
