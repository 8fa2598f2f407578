package com.tellevia.talky.ui.activity

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.RestProvider
import unnamed.service
import java.time.Duration

/** The chat's settings screens opened with TalkActivity's extras: persona (job 21). */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {}
        AppSettings.accountToken = ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "persona@test.io", password = "secret1"))!!.data!!.token
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /** Opens [cls] with [intent] past the click listeners' first 500 ms. */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun persona(botId: Int) = Intent(RuntimeEnvironment.getApplication(), TalkInfoActivity::class.java)
        .putExtras(bundleOf("botId" to botId, "gender" to 2, "nickname" to "Sam", "desc" to "A traveller", "group" to false))

    @Test
    fun personaShowsTheChatsValuesAndSavesTheEditedOnes() {
        val screen = open(TalkInfoActivity::class.java, persona(101))
        assertEquals("Sam" to "A traveller", screen.binding.nickname.text.toString() to screen.binding.desc.text.toString())
        assertTrue(screen.binding.female.isChecked)
        screen.binding.nickname.setText("Robin")
        screen.binding.male.isChecked = true
        screen.binding.save.performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val role = runBlocking { service.getBotDetail(101) }.data!!
        assertEquals(Triple("Robin", 1, "A traveller"), Triple(role.chatName, role.chatGender, role.chatDec))
    }

    @Test
    fun aRefusedSaveKeepsTheScreenOpen() {
        val screen = open(TalkInfoActivity::class.java, persona(999))
        screen.binding.save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Character not found", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
