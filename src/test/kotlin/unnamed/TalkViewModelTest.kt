/*
 * Builds the chat view model for group chat 201 through its factory in a test-owned
 * ViewModelStore, waits for the group profile, and then runs one SendMessageTask by hand for the
 * second role. The task fills in the reply row it is given, and afterwards the server's chat
 * history must hold the question tagged with that role.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.bean.group.GroupRolesDetail
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import kotlin.jvm.internal.Ref

/** The chat screen's view model (built as TalkActivity builds it) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TalkViewModelTest {
    private lateinit var server: StubServer
    /**
     * Owned by the test, so the view model lives only until stop clears it, before the server
     * stops.
     */
    private val store = ViewModelStore()

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "talk@test.io", password = "secret1"))!!.data!!.token }
        AppSettings.appUser = ApiClients.primaryApi.getUserInfo(true)!!.data
    }

    @After
    fun stop() {
        store.clear()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 1200 rounds of 50 ms fake and 50 ms real time, about two minutes at most; it
        // returns as soon as done holds.
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aGroupChatLoadsItsRolesAndTheChosenRoleAnswers() = runBlocking {
        val viewModel = ViewModelProvider(store, TalkViewModelFactory(201, true))[TalkViewModel::class.java]
        idleUntil { viewModel.groupProfile != null }
        val roles = viewModel.groupProfile!!.rolesDetail
        // The stub server's group 201 holds these three roles, in this order.
        assertEquals(listOf(101, 108, 107), roles.map { it.id })
        val text = "Which pastry wins?"
        // -1 and -2 are the local ids given to the question and to the reply with its loading row.
        val reply = ChatMessage(-2, null, roles[1].id, 0)
        // The task gets the same token that the view model holds.
        val token = RequestToken().also { viewModel.requestToken = it }
        // Ref.ObjectRef carries the chosen role as a mutable holder.
        val task = SendMessageTask(token, viewModel, text, Ref.ObjectRef<GroupRolesDetail?>().apply { element = roles[1] },
            reply, ChatMessage(-1, text, 0, 0), LoadingMessage(-2, roles[1].id))
        // withTimeout fails the test if the task has not finished after 60 seconds.
        withTimeout(60_000) { task.invoke(CallbackCoroutine(kotlin.coroutines.EmptyCoroutineContext)) }
        assertTrue(reply.content.isNotEmpty())
        val history = ApiServiceHolder2.chatApi.getChatHistory(201, null, 10)!!.data!!
        assertTrue(history.any { it.question == text && it.roleId == roles[1].id })
    }
}
