// The start command's session: the stub server on 127.0.0.1, then the app on the stand-in phone, driven by
// the command lines of standard input (see Phone). Run by start.sh; not a test (surefire does not pick it).
package phone

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSession {
    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun serve() {
            val started = StubServer.start(Integer.getInteger("talky.port", 0))
            server = started
            // The app's one base-URL setting reads this before its first request.
            System.setProperty("talky.base.url", started.baseUrl())
            println("stub server at ${started.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun close() {
            server?.stop()
        }
    }

    @Test
    fun session() {
        val phone = Phone()
        phone.launch()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            if (!phone.run(line)) break
        }
    }
}
