/*
 * Signs in to a StubServer before each test and exercises the chat stream client, the scene
 * repository and the download helper for role 101. stream() runs one ChatStreamClient request and
 * returns three values: the streamed pieces joined, the final text from onEnd, and any error text
 * from onError. The tests then read the stored history through service to check what the server
 * kept. The scene and export tests compare the user's point balance before and after, read through
 * getUserInfo(true).
 */
package unnamed

import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The chat's stream client and scenario unlock against the stub server, signed in as a new user. */
@RunWith(RobolectricTestRunner::class)
class ChatStreamTest {
    private lateinit var server: StubServer
    private val botId = 101

    @Before
    fun start() = runBlocking {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        signIn { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "chat@test.io", password = "secret1"))!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    /**
     * start() suspends until the stream has ended, so the collected values are complete when the
     * Triple is built.
     */
    private fun stream(path: String, params: Map<String, Any>): Triple<String, String?, String?> = runBlocking {
        val pieces = StringBuilder()
        var end: String? = null
        var error: String? = null
        ChatStreamClient(path, params).apply {
            onMessage = { _, _, piece -> pieces.append(piece) }
            onEnd = { end = it.getString("text") }
            onError = { _, text -> error = text }
        }.start()
        Triple(pieces.toString(), end, error)
    }

    @Test
    fun sentMessageAndStreamedReplyStayInTheHistory() {
        val (pieces, end, error) = stream("chat/send", ChatStreamClient.buildRequestParams(botId, false, 0, 0, 0, "Hello Aria", false))
        assertEquals(null, error)
        assertTrue(pieces.isNotEmpty())
        // The end event carries the same text as all the pieces joined together.
        assertEquals(end, pieces)
        val history = runBlocking { service.getChatHistory(botId, null, 10) }!!.data!!
        assertTrue(history.any { it.question == "Hello Aria" && it.reply == end })
    }

    @Test
    fun regenerateReplacesTheReplyOfTheRecord() {
        stream("chat/send", ChatStreamClient.buildRequestParams(botId, false, 0, 0, 0, "Play something", false))
        val record = runBlocking { service.getChatHistory(botId, null, 10) }!!.data!!.first { it.question == "Play something" }
        // Regenerate passes the record's id and an empty text, with the last flag true.
        val (_, end, error) = stream("chat/regenerate", ChatStreamClient.buildRequestParams(botId, false, 0, record.id, 0, "", true))
        assertEquals(null, error)
        val again = runBlocking { service.getChatHistory(botId, null, 10) }!!.data!!.first { it.id == record.id }
        assertEquals(end, again.reply)
        // The record keeps its id, but its reply is replaced by the new final text.
        assertTrue(again.reply != record.reply)
    }

    @Test
    fun refusedSendReachesOnErrorAndStoresNothing() {
        val (pieces, _, error) = stream("chat/send", ChatStreamClient.buildRequestParams(botId, false, 0, 0, 0, "", false))
        // An empty message produces no pieces, only the error text the server sent.
        assertEquals("" to "Please type a message", pieces to error)
        // No record with a positive id is stored for the refused send.
        assertTrue(runBlocking { service.getChatHistory(botId, null, 10) }!!.data!!.none { it.id > 0 })
    }

    @Test
    fun unlockingAScenarioLowersTheEnergyBalance() = runBlocking {
        val repository = SceneRepository(botId)
        // Picks the first scene that costs points and is still locked.
        val paid = repository.getScenes().first { it.point > 0 && !it.isUnlock }
        val before = ApiClients.primaryApi.getUserInfo(true)!!.data!!.point
        assertTrue(repository.unlockScene(paid.id))
        // The balance drops by exactly the scene's price, and the scene then reads as unlocked.
        assertEquals(before - paid.point, ApiClients.primaryApi.getUserInfo(true)!!.data!!.point)
        assertTrue(repository.getScenes().first { it.id == paid.id }.isUnlock)
    }

    @Test
    fun exportingTheChatProducesAFile() = runBlocking {
        stream("chat/send", ChatStreamClient.buildRequestParams(botId, false, 0, 0, 0, "Remember this", false))
        val before = ApiClients.primaryApi.getUserInfo(true)!!.data!!.point
        DownloadHelper.startDownload(botId, false)
        // The first task listed is taken as the one just started, and its status must already be
        // 1.
        val task = ApiClients.primaryApi.getDownloadTasks(1, 20)!!.data!!.first()
        assertEquals(1, task.status)
        assertTrue(DownloadHelper.download(task.resultUrl))
        // The downloaded file is named after the last path segment of the result URL.
        val file = java.io.File(DownloadHelper.downloadDir, task.resultUrl.substringAfterLast('/'))
        assertTrue(file.readText().contains("Remember this"))
        // After the download, resolveStatus reports 3, and the export has cost points.
        assertEquals(3, task.resolveStatus())
        assertTrue(ApiClients.primaryApi.getUserInfo(true)!!.data!!.point < before)
    }
}
