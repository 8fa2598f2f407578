package com.tellevia.talky.ui.activity

import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.ChatMessage
import unnamed.RestProvider
import unnamed.service

/** Jobs 15-20: the chat screen as the app opens it (extras id, is_group) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TalkActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // storage for the image cache, and a device id
        AppSettings.accountToken = ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "talk-screen@test.io", password = "secret1"))!!.data!!.token
        AppSettings.appUser = ApiClients.primaryApi.getUserInfo(true)!!.data
    }

    @After
    fun stop() = server.stop()

    /** Lets the main looper and the background work run until [done], for up to a minute. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        return done()
    }

    private fun open(id: Int, group: Boolean = false) =
        Robolectric.buildActivity(TalkActivity::class.java, Intent().putExtra("id", id).putExtra("is_group", group)).setup()

    private fun TalkActivity.lines() = chatAdapter.items.filterIsInstance<ChatMessage>()

    @Test
    fun aSentMessageAndItsStreamedReplyStayAfterReopening() {
        val text = "Tell me about the harbour"
        val controller = open(101)
        val screen = controller.get()
        idleUntil { !screen.chatViewModel.isLoadingMessages }
        screen.binding.content.setText(text)
        screen.binding.send.performClick()
        assertTrue(idleUntil { screen.lines().any { !it.isSend && it.completed && it.content.isNotEmpty() } && !screen.chatViewModel.isReplying })
        val reply = runBlocking { service.getChatHistory(101, null, 10) }!!.data!!.first { it.question == text }.reply
        controller.pause().stop().destroy()
        val again = open(101).get()
        assertTrue(idleUntil { again.lines().any { it.isSend && it.content == text } && again.lines().any { it.content == reply } })
    }
}
