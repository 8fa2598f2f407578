// The start command's session: the stub server on 127.0.0.1, then the app on the stand-in phone, driven by
// the command lines of standard input (see Phone). Run by start.sh through PhoneStart; not a test (surefire
// does not pick it). `relaunch` ends one run of the app and PhoneStart starts the next in a new process's
// state (a new Robolectric sandbox), with the app's stored files carried over, as opening the app again does.
package phone

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import kotlin.system.exitProcess

/** Each run gets a sandbox of its own (a fresh injector makes a fresh sandbox manager): a new process. */
class PhoneRunner(type: Class<*>) : RobolectricTestRunner(type, defaultInjector().build())

/** The app is made when the session asks for it (the phone does), after its stored files are back. */
@RunWith(PhoneRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhoneSession {
    @Test
    fun session() {
        if (System.getProperty(SERVER) == null) {
            // The server lives as long as the phone: later runs of the app reach the same one.
            val started = StubServer.start(Integer.getInteger("talky.port", 0))
            System.setProperty(SERVER, started.baseUrl())
            println("stub server at ${started.baseUrl()}")
        }
        // The app's one base-URL setting reads this before its first request.
        System.setProperty("talky.base.url", System.getProperty(SERVER))
        val device = RuntimeEnvironment.getTempDirectory().basePath.toFile()
        System.getProperty(STORED)?.let { File(it).copyRecursively(device, overwrite = true); System.clearProperty(STORED) }
        val phone = Phone()
        phone.launch()
        while (true) {
            val line = readLine() ?: break
            if (!phone.run(line)) {
                if (line.trim() == "relaunch") {
                    // What the app stored (files, preferences, databases) outlives its process.
                    waitForWrites()
                    val stored = Files.createTempDirectory("phone-stored").toFile()
                    device.copyRecursively(stored, overwrite = true)
                    System.setProperty(STORED, stored.path)
                }
                break
            }
        }
    }

    /** Reads one line of standard input without reading ahead, so the next run goes on where this one stopped. */
    private fun readLine(): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = System.`in`.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
            if (b == '\n'.code) return bytes.toString(Charsets.UTF_8)
            bytes.write(b)
        }
    }

    /** Lets the preference writes that the app queued reach the disk, as the system does when a process goes. */
    private fun waitForWrites() {
        runCatching { Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null) }
    }

    companion object {
        const val SERVER = "phone.server"
        const val STORED = "phone.stored"
    }
}

/** The start command's main: runs the app on the phone until `quit` or the end of input, again after each `relaunch`. */
object PhoneStart {
    @JvmStatic
    fun main(args: Array<String>) {
        var ok = true
        do {
            val result = JUnitCore().run(PhoneSession::class.java)
            result.failures.forEach { println("failed: ${it.trace}"); ok = false }
        } while (ok && System.getProperty(PhoneSession.STORED) != null)
        exitProcess(if (ok) 0 else 1)
    }
}
