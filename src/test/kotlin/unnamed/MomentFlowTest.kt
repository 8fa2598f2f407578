package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.funnyai.chatplay.R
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
import java.time.Duration

/** Job 26: a moment from four chat lines, opened over the chat as TalkActivity opens it (MomentReadyFragment with id, isGroup, chat_history). */
@RunWith(RobolectricTestRunner::class)
class MomentFlowTest {
    private lateinit var server: StubServer

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {}
        AppSettings.accountToken = ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "moment@test.io", password = "secret1"))!!.data!!.token
        AppSettings.system = ApiClients.primaryApi.getSystemConfig()?.data
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
        }
    }

    private fun balance() = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point

    @Test
    fun fourChosenLinesBecomeAMomentThatCostsTwicePointAndShowsItsPicture() {
        listOf("Hello Aria", "Tell me a story").forEach {
            runBlocking { ChatStreamClient("chat/send", ChatStreamClient.buildRequestParams(101, false, 0, 0, 0, it, false)).start() }
        }
        val lines = runBlocking { service.getChatHistory(101, null, 10) }!!.data!!.filter { it.id > 0 }
            .flatMap { listOf(ChatMessage(it.id, it.question), ChatMessage(it.id, it.reply, isSend = false)) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_AppCompat) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, MomentReadyFragment().apply {
            arguments = bundleOf("id" to 101, "isGroup" to false, "chat_history" to ArrayList(lines.take(4)))
        }, "MomentReadyFragment").commitAllowingStateLoss()
        fun <F : Fragment> page(tag: String) = host.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }
        waitFor { page<Fragment>("MomentSelectingFragment") != null }
        val selecting = page<MomentSelectingFragment>("MomentSelectingFragment") as MomentSelectingFragment

        // Fewer than four chosen lines are refused.
        selecting.binding.confirm.performClick()
        assertEquals(host.getString(R.string.four_message), ShadowToast.getTextOfLatestToast())
        val list = selecting.binding.listView
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        (0 until 4).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("4/4", selecting.binding.num.text.toString())
        selecting.binding.confirm.performClick()
        waitFor { page<Fragment>("MomentOkFragment") != null }

        val before = balance()
        val ok = page<Fragment>("MomentOkFragment") as MomentOkFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ok.binding.confirm.performClick()
        waitFor { page<Fragment>("MomentingFragment") != null }
        assertEquals(before - 2 * AppSettings.system!!.momentCost, balance())
        val doing = page<Fragment>("MomentingFragment") as MomentDoingFragment
        waitFor { (doing.binding.switcher.currentView as TextView).text.startsWith("Aria, moment") }
        assertTrue((doing.binding.switcher.currentView as TextView).text.startsWith("Aria, moment"))
    }
}
