/*
 * Each test starts a stub server, points the REST clients at it and signs in by email. Screens
 * open through open(), which builds the activity to resumed and then runs one second of looper
 * time so that the first clicks are not throttled. Outcomes are checked in AppSettings, on the
 * server, in toasts, in started intents and in the exported file.
 */
package com.tellevia.talky.ui.activity

import android.app.Activity
import unnamed.signIn
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.tellevia.talky.bean.SignInRequest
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.RestProvider
import unnamed.SpeechMgr
import unnamed.shownTexts
import com.funnyai.chatplay.R
import unnamed.service
import java.time.Duration

/** The chat's screens opened with their callers' extras: persona (21), bubble design (22), translation language (23), export (24). */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {}
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "persona@test.io", password = "secret1"))!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 15 s of wall-clock time, advancing the looper 50 ms per round; it returns
     * without failing on timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /** Opens [cls] with [intent] past the click listeners' first 500 ms. */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Gender 2 shows as the female option, as the test below checks.
     */
    private fun persona(botId: Int) = Intent(RuntimeEnvironment.getApplication(), TalkInfoActivity::class.java)
        .putExtras(bundleOf("botId" to botId, "gender" to 2, "nickname" to "Sam", "desc" to "A traveller", "group" to false))

    @Test
    fun personaShowsTheChatsValuesAndSavesTheEditedOnes() {
        val screen = open(TalkInfoActivity::class.java, persona(101))
        assertEquals("Sam" to "A traveller", screen.binding.nickname.text.toString() to screen.binding.desc.text.toString())
        assertTrue(screen.binding.female.isChecked)
        screen.binding.nickname.setText("Robin")
        screen.binding.male.isChecked = true
        // After the server accepts, the screen finishes with RESULT_OK.
        screen.binding.save.performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Reading the bot back from the server shows the edit reached it; male saves as gender 1.
        val role = runBlocking { service.getBotDetail(101) }.data!!
        assertEquals(Triple("Robin", 1, "A traveller"), Triple(role.chatName, role.chatGender, role.chatDec))
    }

    @Test
    fun aRefusedSaveKeepsTheScreenOpen() {
        // Bot 999 is unknown to the server; its refusal arrives as a toast and the screen stays
        // open.
        val screen = open(TalkInfoActivity::class.java, persona(999))
        screen.binding.save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Character not found", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun bubbleDesignIsStoredOnlyBySave() {
        // Cleared so that any stored design can only come from this test.
        AppSettings.talkDesign = null
        val bg = runBlocking { service.getBotDetail(103) }.data!!.backgroundImg // Selene's tall picture
        val back = open(DesignActivity::class.java, Intent().putExtra("userBg", bg))
        back.binding.optionIcon5.performClick()
        back.binding.backButton.performClick()
        // Choosing an option and leaving by Back stores nothing.
        assertTrue(AppSettings.talkDesign == null)
        val screen = open(DesignActivity::class.java, Intent().putExtra("userBg", bg))
        // Waits for the picture to load, so the layout includes its height.
        waitFor { screen.binding.backgroundImage.drawable is android.graphics.drawable.BitmapDrawable }
        // Bottom edge of Save: its top in window coordinates plus its height.
        val save = IntArray(2).also { screen.binding.saveButton.getLocationInWindow(it) }[1] + screen.binding.saveButton.height
        assertTrue(save <= screen.window.decorView.height) // the picture leaves Save on the screen
        screen.binding.optionIcon5.performClick()
        assertTrue(screen.binding.optionIcon5.isSelected)
        screen.binding.saveButton.performClick()
        assertTrue(screen.isFinishing)
        // Option 5 gives font size 19 for both the role and the user.
        assertEquals(19 to 19, AppSettings.talkDesign!!.role.fontSize to AppSettings.talkDesign!!.user.fontSize)
    }

    @Test
    fun translationLanguageIsStoredOnlyBySetAndNamedInTheChatsDrawer() {
        // Starts from "en" so that the change to "de" shows.
        AppSettings.translateCode = "en"
        // The chat is taken to stopped, as if the user left it, and is resumed after the language
        // is set.
        val talk = Robolectric.buildActivity(TalkActivity::class.java, Intent().putExtra("id", 101)).setup().pause().stop()
        val screen = open(SpeechActivity::class.java, Intent())
        val list = screen.binding.list
        // the adapter fills its list off the main thread: wait until the count stops growing
        var count = -1
        // The check stores each count it sees and passes only once two polls in a row see the same
        // positive count.
        waitFor { (list.adapter?.itemCount ?: 0).let { n -> (n > 0 && n == count).also { count = n } } }
        shadowOf(Looper.getMainLooper()).idle()
        val pos = (list.adapter as unnamed.SpeechAdapter).speeches.indexOfFirst { it.code == "de" }
        fun row(): android.view.View {
            // Scroll, measure and layout so that a view holder exists for that position.
            list.scrollToPosition(pos); list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        row().performClick()
        assertTrue(row().isSelected)
        assertEquals(android.graphics.Color.WHITE, (row() as android.widget.TextView).currentTextColor) // on the chosen row's fill
        screen.binding.set.performClick()
        assertEquals("de", AppSettings.translateCode)
        // Resuming the chat makes it read the language again.
        talk.restart().start().resume() // back in the chat
        waitFor { talk.get().binding.personLanguage.text.toString() == SpeechMgr.getLanguageName("de") }
        assertEquals(SpeechMgr.getLanguageName("de"), talk.get().binding.personLanguage.text.toString())
    }

    @Test
    fun exportedChatIsListedAndDownloadedAsAFile() {
        // A new phone: the login brings the system config, so the confirm shows the server's cost in the first run.
        AppSettings.system = null
        runBlocking { unnamed.LoginViewModel().login(SignInRequest(platform = "email", email = "persona@test.io", password = "secret1")) }
        // Sends a message to bot 104, so there is a chat to export.
        runBlocking { unnamed.ChatStreamClient("chat/send", unnamed.ChatStreamClient.buildRequestParams(104, false, 0, 0, 0, "Ahoy Rook", false)).start() }
        val app = RuntimeEnvironment.getApplication()
        val none = open(ChatDownloadActivity::class.java, Intent()) // no export yet: the empty state
        waitFor { none.getString(R.string.no_more_list_data) in shownTexts(none.binding.stateLayout) }
        assertTrue(none.getString(R.string.no_more_list_data) in shownTexts(none.binding.stateLayout))
        // No chat with this role yet: the server refuses and no list opens.
        assertTrue(runCatching { runBlocking { unnamed.DownloadHelper.startDownload(105, false) } }.isFailure)
        // A refused start opens nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val cost = runBlocking { ApiClients.primaryApi.getSystemConfig() }!!.data!!.downLoadChatCost
        assertTrue(export(Intent().putExtra("id", 104), "Rook", cost).contains("Ahoy Rook"))
        // A group chat's export: its chat id is the group's; the energy is charged and each reply stands under its role's name.
        runBlocking { unnamed.ChatStreamClient("chat/send", unnamed.ChatStreamClient.buildRequestParams(201, true, 0, 0, 107, "Which pastry?", false)).start() }
        // Reads the balance from the server afresh on every call.
        val energy = { runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point }
        val before = energy()
        val text = export(Intent().putExtra("id", 201).putExtra("is_group", true), "The Night Cafe", cost)
        // One export charges exactly the cost from the config.
        assertEquals(before - cost, energy())
        assertTrue(text.startsWith("Chat with The Night Cafe") && text.contains(": Which pastry?") && text.contains("] Nora: "))
    }

    /** The chat's `download` and its confirm (showing the cost) open the download list, whose newest row, named for [name], is downloaded: the file's text. */
    private fun export(chat: Intent, name: String, cost: Int): String {
        val talk = open(TalkActivity::class.java, chat)
        // The download button shows a confirm dialog, the last AlertDialogFragment.
        talk.binding.download.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = talk.supportFragmentManager.fragments.filterIsInstance<unnamed.AlertDialogFragment>().last().binding.rightButton
        // The button's text carries the cost in the form "(cost ".
        assertTrue(confirm.text.contains("($cost "))
        confirm.performClick()
        var next: Intent? = null
        // Reading nextStartedActivity consumes it, so the first non-null intent is kept.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        val screen = open(ChatDownloadActivity::class.java, next!!)
        waitFor { screen.adapter.itemCount > 0 }
        val list = screen.binding.downloadList
        // Layout so that a view holder exists for row 0.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(screen.getString(com.funnyai.chatplay.R.string.who_chat_file, name),
            row.findViewById<android.widget.TextView>(com.funnyai.chatplay.R.id.file_name)!!.text.toString())
        row.findViewById<android.view.View>(com.funnyai.chatplay.R.id.download_text)!!.performClick()
        // The file is named by the last path segment of the newest row's resultUrl, inside
        // downloadDir.
        val file = java.io.File(unnamed.DownloadHelper.downloadDir, screen.adapter.snapshot()[0]!!.resultUrl.substringAfterLast('/'))
        // Waits until the download has written something.
        waitFor { file.length() > 0 }
        return file.readText()
    }
}
