/*
 * Checks two shared rules under Robolectric. ThrottledClickListener forwards a click only when
 * more than 500 ms have passed since the last forwarded click, with time driven by
 * ShadowSystemClock. ErrorReporter.report throws a NullPointerException carrying the given
 * message.
 */
package unnamed

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The throttle every click listener shares, and the failure the bindings and JSON adapters rely on. */
@RunWith(RobolectricTestRunner::class)
class ClickAndErrorRulesTest {

    @Test
    fun aSecondClickWithin500MsIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        val listener = object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) { clicks++ }
        }
        // The clock first moves 1 s ahead, so the first click does not fall inside the window
        // counted from start-up.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        listener.onClick(view)
        // A click exactly 500 ms later is still inside the window and is dropped; at 501 ms,
        // counted from the forwarded click, the next one passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        listener.onClick(view)
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(view)
        assertEquals(2, clicks)
    }

    @Test
    fun aMissingViewThrowsWithItsId() {
        // report is expected to throw rather than return, with its message unchanged.
        val error = assertThrows(NullPointerException::class.java) {
            ErrorReporter.report("Missing required view with ID: com.funnyai.chatplay:id/avatar")
        }
        assertEquals("Missing required view with ID: com.funnyai.chatplay:id/avatar", error.message)
    }
}
