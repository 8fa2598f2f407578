/*
 * Checks the energy records screen against a stub server where the signed-in user has made one
 * check-in, so the list holds at least one Sign row. The test waits for that row, opens the type
 * dialog, picks the recharge type and saves, then waits for the check-in row to leave the list.
 * Rows are read from the RecyclerView's laid-out children, not from its adapter, so only rows that
 * are on screen count.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.ui.activity.OrderActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Energy records: the records screen lists the balance changes, filtered by the type picked in its dialog. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Each test gets a fresh server, which setup points the app at.
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        runBlocking {
            signIn { ApiClients.primaryApi.login(SignInRequest(email = "records@test.example", password = "secret1"))!!.data!!.token }
            ApiClients.primaryApi.sign(0) // a check-in: one balance change
        }
    }

    @After
    fun stop() = server.stop()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * At most 200 rounds of 50 ms fake and 20 ms real time; it returns without failing, so the
     * assertion after it does the checking.
     */
    private fun waitFor(condition: () -> Boolean) = repeat(200) { if (!condition()) { idle(50); Thread.sleep(20) } }

    /** The type labels of the rows a list has laid out on screen. */
    private fun rows(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.type)!!.text.toString() }.toList()

    @Test
    fun recordsListTheCheckInAndFilterByType() {
        val screen = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // The Sign type's label, as the rows show it.
        val checkIn = screen.getString(OrderType.Sign.labelRes)
        waitFor { checkIn in rows(screen.binding.records) }
        assertTrue(checkIn in rows(screen.binding.records))

        idle(1000) // past the click throttle
        screen.binding.type.performClick()
        idle(1000)
        val types = screen.supportFragmentManager.fragments.filterIsInstance<OrderTypeDialog>().single()
        val recharge = screen.getString(OrderType.Recharge.labelRes)
        // Finds the recharge label among the dialog's laid-out rows and taps it; first throws if
        // that row is not laid out.
        types.binding.list.children.map { it.findViewById<TextView>(R.id.type)!! }.first { it.text == recharge }.performClick()
        types.binding.save.performClick()
        // After the filter, the check-in row must drop out, because a check-in is not a recharge.
        waitFor { checkIn !in rows(screen.binding.records) }
        assertFalse(checkIn in rows(screen.binding.records))
    }
}
