/*
 * Starts an in-process JDK HttpServer on a free loopback port, then points RestProvider at it and
 * calls ApiClients.primaryApi. The server unwraps the app's request envelope and seals its own
 * reply. The handler records the request path and the decoded parameters in fields, and it replies
 * with whatever JSON the test put in answer. One test checks the path and parameters of
 * getUserInfo and that the reply is decoded into a user. The other checks that code -3 fails the
 * call with ApiException and moves RestProvider.baseUrl to the URL in the reply's data.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.Base64

/** The app's own encrypted client (ApiClients.primaryApi) against a tiny local server that speaks the cipher. */
@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {
    private var answer = ""
    private var path = ""
    private var param = JSONObject()
    /**
     * Port 0 lets the OS pick a free port, which is read back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            path = ex.requestURI.path
            // The request body is JSON whose data field is Base64 of the cipher text; decrypting
            // that gives a wrapper whose param field is itself a JSON string.
            val sealed = JSONObject(ex.requestBody.readBytes().decodeToString()).getString("data")
            val wrapper = JSONObject(CryptoUtil.decrypt(Base64.getDecoder().decode(sealed).decodeToString()))
            param = JSONObject(wrapper.getString("param"))
            // The reply is the cipher text of answer, Base64-encoded, and it is sent with its
            // exact length.
            val body = Base64.getEncoder().encode(CryptoUtil.encrypt(answer).toByteArray())
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/honey/"

    @After
    fun stop() = server.stop(0)

    @Test
    fun requestIsEncryptedAndAnswerDecrypted() {
        // baseUrl is set in every test because the -3 test rewrites it.
        RestProvider.baseUrl = base
        answer = """{"code":1,"msg":"","data":{"id":7,"name":"Ann","point":30}}"""
        val user = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!
        assertEquals("/honey/u/info", path)
        assertEquals("true", param.getString("refresh"))
        assertEquals("Ann" to 30, user.name to user.point)
    }

    @Test
    fun codeMinus3SetsTheBaseUrl() {
        RestProvider.baseUrl = base
        answer = """{"code":-3,"msg":"deactivated","data":{"url":"${base}moved/"}}"""
        val failure = runCatching { runBlocking { ApiClients.primaryApi.getNickname() } }.exceptionOrNull()
        assertTrue(failure is ApiException)
        assertEquals("${base}moved/", RestProvider.baseUrl)
    }
}
