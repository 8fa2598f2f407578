/*
 * Signs in by e-mail against a StubServer and checks that ShareManager.requestInviteInfo loads the
 * invite info only once. The first call returns a job that fills shareInfo with an eight-character
 * code, and a later call returns null.
 */
package unnamed

import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The invite code the share dialog shows comes from the server through ShareManager, loaded once. */
@RunWith(RobolectricTestRunner::class)
class InviteInfoTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        // shareInfo is reset before each test, so a value left from another test does not skip the
        // load.
        ShareManager.shareInfo = null
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = "inviter@test.example", password = "secret1"))!!.data!!.token
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun inviteCodeLoadedOnce() {
        // The returned job is joined, so shareInfo is set before it is read.
        runBlocking { ShareManager.requestInviteInfo()?.join() }
        val code = ShareManager.shareInfo!!.inviteCode
        assertEquals(8, code.length)
        assertEquals(null, ShareManager.requestInviteInfo())
    }
}
