package com.tellevia.talky.ui.activity

import android.os.Looper
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.AppSettings
import unnamed.RestProvider
import java.time.Duration

/** Discover and photo jobs (8, 10-12, 25, 27-29) run as the app runs them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        AppSettings.accountToken = ""
        AppSettings.appUser = null
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        return check()
    }

    private fun Phone.texts() = visibleViews().mapNotNull { (it as? TextView)?.text?.toString() }

    /** Job 8: from the start, the Home tab pages the role classes and lists the first class's seeded roles; a tag searches it. */
    @Test
    fun homeTabShowsTheSeededRolesByClass() {
        val phone = Phone {}
        phone.launch()
        listOf("wait 3000", "tap policy", "tap guest_login", "wait 3000", "type nickname Robin", "tap finish", "wait 3000")
            .forEach { phone.run(it) }
        val shown = listOf("Romance", "Adventure", "Selene", "Aria")
        assertTrue(waitFor { phone.pass(100); phone.texts().containsAll(shown) })
        assertTrue("Rook" !in phone.texts())
        phone.run("tap tag")
        assertTrue(phone.top is SearchActivity)
    }
}
