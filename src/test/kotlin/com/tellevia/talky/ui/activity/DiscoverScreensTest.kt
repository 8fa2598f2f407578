/*
 * Opens SearchActivity and AuthorActivity the way the app does, from intents with extras, against
 * a stub server that each test starts on a free port. waitFor advances the main looper and real
 * time until a check holds or 10 s pass, and returns nothing, so each test asserts again. rows
 * reads the role names from a list's laid-out rows, and shownTexts reads the texts shown in a
 * state layout. Search terms arrive as the "search_key" extra, and the search history is read from
 * AppSettings.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.funnyai.chatplay.R
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer
import unnamed.AppSettings
import unnamed.RestProvider
import unnamed.ApiClients
import unnamed.signIn
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.runBlocking
import unnamed.shownTexts
import java.time.Duration

/** Search and the author page opened as the app opens them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreensTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 lets the stub server take any free port; the app is then pointed at that server's
        // base URL.
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        Phone {} // a phone's storage, for the image cache of the rows
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(check: () -> Boolean) {
        // When the check already holds, the deadline is now and the loop is skipped; otherwise it
        // polls for up to 10 s.
        val end = System.currentTimeMillis() + if (check()) 0 else 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /** The role names the list has laid out on screen. */
    private fun rows(list: RecyclerView) =
        list.children.mapNotNull { it.findViewById<TextView>(R.id.nickname)?.text?.toString() }.toList()

    private fun intent(vararg extras: Pair<String, Any>) =
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).apply {
            // Int values are stored as Int extras, and any other value as its toString().
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        }

    @Test
    fun hashtagSearchShowsMatchingRolesAndIsRemembered() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent("search_key" to "#pirate")).setup().get()
        waitFor { rows(activity.binding.list).contains("Rook") && activity.binding.listPopular.childCount > 0 }
        assertTrue("Rook" in rows(activity.binding.list))
        assertTrue(activity.binding.listPopular.childCount > 0) // the hot searches
        assertEquals(android.view.View.VISIBLE, activity.binding.srlRefresh.visibility)
        // The history keeps entries separated by backticks.
        assertTrue("#pirate" in AppSettings.searchHistory.split("`"))
    }

    @Test
    fun searchingForNothingDoesNothing() {
        // The history is emptied first, so the test can prove that nothing was added.
        AppSettings.searchHistory = ""
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent()).setup().get()
        activity.binding.search.performClick()
        // This check is never true, so waitFor runs its full 10 s, sleeping 50 ms per check, and
        // gives any search the click might start time to finish.
        waitFor { false.also { Thread.sleep(50) } && true }
        assertEquals(0, activity.pagingAdapter.itemCount)
        assertEquals("", AppSettings.searchHistory)
    }

    @Test
    fun aSearchWithNoMatchShowsNoResultsAndAMatchingOneTheRoles() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent("search_key" to "zzqqxx")).setup().get()
        val empty = activity.getString(R.string.empty_search)
        waitFor { empty in shownTexts(activity.binding.stateLayout) }
        assertTrue(empty in shownTexts(activity.binding.stateLayout))
        activity.binding.et.setText("pirate")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        activity.binding.search.performClick()
        waitFor { "Rook" in rows(activity.binding.list) && empty !in shownTexts(activity.binding.stateLayout) }
        // Once results show, the role appears in the state layout instead of the empty text.
        assertTrue("Rook" in shownTexts(activity.binding.stateLayout))
    }

    @Test
    fun anAuthorWithNoRolesShowsTheEmptyState() {
        // Signs in as an account that owns no roles and reads its own id.
        signIn { runBlocking { ApiClients.primaryApi.login(SignInRequest(platform = "email", email = "author@test.io", password = "secret1")) }!!.data!!.token }
        val me = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!
        val open = Intent(RuntimeEnvironment.getApplication(), AuthorActivity::class.java).putExtra("authorId", me.id).putExtra("name", "Robin")
        val activity = Robolectric.buildActivity(AuthorActivity::class.java, open).setup().get()
        val empty = activity.getString(R.string.author_empty_role)
        waitFor { empty in shownTexts(activity.binding.stateLayout) }
        assertTrue(empty in shownTexts(activity.binding.stateLayout))
    }

    @Test
    fun authorPageShowsTheAuthorAndTheirRoles() {
        val open = Intent(RuntimeEnvironment.getApplication(), AuthorActivity::class.java)
            .putExtra("authorId", 1).putExtra("name", "Mira")
        val activity = Robolectric.buildActivity(AuthorActivity::class.java, open).setup().get()
        // At least two of Mira's roles must be laid out.
        waitFor { rows(activity.binding.rolesList).size >= 2 }
        assertEquals("Mira Lane", activity.binding.nicknameText.text.toString()) // the intent's name, replaced by the author's
        assertTrue(rows(activity.binding.rolesList).size >= 2)
    }
}
