/*
 * Points RestProvider at a StubServer and reads the AuthorViewModel for author 1 the way a list
 * screen would. firstPage collects the view model's paging flow into an AsyncPagingDataDiffer and
 * returns the first items it loads. By then, the author info flow must already hold the author's
 * name.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.tellevia.talky.bean.AuthorRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The author page's view model against the stub server: the author's info arrives with the first page. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    /** The first page a paged flow delivers, as an adapter would show it. */
    private fun <T : Any> firstPage(flow: Flow<PagingData<T>>, id: (T) -> Int): List<T> {
        // The list callback ignores all updates, since only snapshot() is read. Collection runs on
        // Main and is pumped by idling the main looper every 50 ms, with short sleeps for loading
        // on IO, until items appear or 10 s pass. The job is then cancelled and whatever has
        // loaded, possibly nothing, is returned.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            // Rows count as the same item by the id the caller supplies, and as the same content
            // by equals.
            override fun areItemsTheSame(a: T, b: T) = id(a) == id(b)
            override fun areContentsTheSame(a: T, b: T) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.IO)
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        val end = System.currentTimeMillis() + 10_000
        while (differ.snapshot().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        job.cancel()
        return differ.snapshot().items
    }

    @Test
    fun authorPageListsTheAuthorsRolesAndName() {
        // The author id is passed through SavedStateHandle, as the screen's argument would be.
        val vm = AuthorViewModel(SavedStateHandle(mapOf("authorId" to 1)))
        val roles = firstPage(vm.pagingFlow, AuthorRole::id)
        // Intersecting with the three names ignores any other roles: Aria and Selene must be
        // listed and Kai must not.
        assertEquals(setOf("Aria", "Selene"), roles.map { it.name }.toSet() intersect setOf("Aria", "Selene", "Kai"))
        // Read right after the first page arrives, with no separate wait for the author info.
        assertEquals("Mira Lane", vm.authorInfoFlow.value?.name)
    }
}
