/*
 * Signs in with a default SignInRequest and picks the first unread message, the one with status 0,
 * from the server. It opens MsgInfoActivity with that message in the detail extra. The title must
 * show, and the server's unread count must fall by exactly one.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import unnamed.signIn
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.RestProvider

/** Opening a message shows it and marks it read on the server. */
@RunWith(RobolectricTestRunner::class)
class MsgInfoActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // the phone's device id
        signIn { ApiClients.primaryApi.login(SignInRequest())!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    private fun unread() = runBlocking { ApiClients.primaryApi.getUnreadCount() }!!.data!!.num

    @Test
    fun openingAMessageShowsItAndMarksItRead() {
        // first throws if no message has status 0, so the account must start with an unread one.
        val msg = runBlocking { ApiClients.primaryApi.getMessageList(1, 20) }!!.data!!.list.first { it.status == 0 }
        val before = unread()
        val screen = Robolectric.buildActivity(MsgInfoActivity::class.java, Intent().putExtra("detail", msg)).setup().get()
        assertEquals(msg.title, screen.binding.title.text.toString())
        var tries = 0
        // Polls up to 100 times, idling the main looper and sleeping 50 ms, until the count moves.
        // The assert then needs a drop of exactly one.
        while (unread() == before && tries++ < 100) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(before - 1, unread())
    }
}
