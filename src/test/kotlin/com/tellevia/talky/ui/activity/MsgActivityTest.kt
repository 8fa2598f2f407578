/*
 * Checks the message centre's list and unread badge for an account that holds two messages: the
 * welcome one and the one the report call in start() adds. open() builds MsgActivity and waits for
 * both rows and a badge of 2 before any click. The reading test follows a row click into
 * MsgInfoActivity, waits for the server count to drop, then pauses and resumes the list so the
 * badge reloads. The delete test confirms deletions through the AlertDialogFragment, marks all
 * messages read, then deletes the last one to reach the empty state.
 */
package com.tellevia.talky.ui.activity

import android.os.Looper
import com.funnyai.chatplay.R
import unnamed.shownTexts
import unnamed.signIn
import com.tellevia.talky.bean.CenterMsg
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
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.AlertDialogFragment
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.RestProvider

/** The message centre lists messages with an unread badge; reading, deleting and clearing update it. */
@RunWith(RobolectricTestRunner::class)
class MsgActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // a phone's storage and device id
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = "reader@test.example", password = "secret1"))!!.data!!.token
        }
        // a second message besides the welcome one
        runBlocking { ApiClients.primaryApi.report("Slow", reasonId = 1, detail = "", type = 1, email = "reader@test.example") }
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper by 100 ms and sleeps 20 ms of real time so the network threads can
     * post back.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    /**
     * Up to 150 rounds; it returns without failing, so each test asserts afterwards.
     */
    private fun waitFor(condition: () -> Boolean) = repeat(150) { if (!condition()) idle() }
    /**
     * Both helpers read from the server rather than the screen, so they check what the actions
     * changed there.
     */
    private fun unread() = runBlocking { ApiClients.primaryApi.getUnreadCount() }!!.data!!.num
    private fun serverList() = runBlocking { ApiClients.primaryApi.getMessageList(1, 20) }!!.data!!.list

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle with
     * pause() and resume().
     */
    private fun open() = Robolectric.buildActivity(MsgActivity::class.java).setup().also { screen ->
        waitFor { screen.get().adapter.itemCount == 2 && screen.get().binding.unreadNum.text == "2" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
    }

    @Test
    fun readingAMessageDropsTheUnreadCount() {
        val screen = open()
        val msgs = screen.get()
        assertEquals("2", msgs.binding.unreadNum.text.toString())
        // Row 0 is the first message. Its click starts MsgInfoActivity with the message in the
        // detail extra, whose id must match the server's first item.
        msgs.binding.listMsg.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(msgs).nextStartedActivity
        assertEquals(serverList().first().id, (detail.getParcelableExtra<CenterMsg>("detail"))!!.id)
        // The detail screen is built from that very intent, so it is this message that gets marked
        // read on the server.
        Robolectric.buildActivity(MsgInfoActivity::class.java, detail).setup()
        waitFor { unread() == 1 }
        // Pausing and resuming stands in for coming back to the list, which must refresh the
        // badge.
        screen.pause().resume()
        waitFor { msgs.binding.unreadNum.text == "1" }
        assertEquals("1", msgs.binding.unreadNum.text.toString())
    }

    private fun deleteFirst(msgs: MsgActivity) {
        // A long press opens the confirmation dialog, and its right button confirms the delete.
        msgs.binding.listMsg.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val confirm = msgs.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        confirm.binding.rightButton.performClick()
    }

    @Test
    fun deleteAfterConfirmingAndClearAll() {
        val msgs = open().get()
        deleteFirst(msgs)
        waitFor { msgs.adapter.itemCount == 1 }
        assertEquals(1, serverList().size)
        assertEquals(1, msgs.adapter.itemCount)
        // The unread control marks every message read; the badge then hides rather than showing 0.
        msgs.binding.unread.performClick()
        waitFor { unread() == 0 && !msgs.binding.unreadNum.isShown }
        assertEquals(0, unread())
        assertFalse(msgs.binding.unreadNum.isShown)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        deleteFirst(msgs) // the last one: the empty state shows
        // Waits until the empty-state text is among the texts shownTexts finds in the state
        // layout.
        waitFor { msgs.getString(R.string.center_msg_empty) in shownTexts(msgs.binding.stateLayout) }
        assertTrue(msgs.getString(R.string.center_msg_empty) in shownTexts(msgs.binding.stateLayout))
    }
}
