package unnamed

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.bean.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Energy records (the records screen's view model) list the balance changes, filtered by type. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        runBlocking {
            signIn { ApiClients.primaryApi.login(SignInRequest(email = "records@test.example", password = "secret1"))!!.data!!.token }
            ApiClients.primaryApi.sign(0) // a check-in: one balance change
        }
    }

    @After
    fun stop() = server.stop()

    /** The records the view model pages in, as the records list would show them. */
    private fun shown(viewModel: OrderViewModel): List<Transaction> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(a: Transaction, b: Transaction) = a.id == b.id
            override fun areContentsTheSame(a: Transaction, b: Transaction) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.IO)
        val scope = MainScope()
        scope.launch { viewModel.pagingData.collectLatest { differ.submitData(it) } }
        repeat(200) { if (differ.itemCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        scope.cancel()
        return differ.snapshot().items
    }

    @Test
    fun recordsListTheCheckInAndFilterByType() {
        val viewModel = OrderViewModel()
        val all = shown(viewModel)
        assertTrue(all.any { it.type == OrderType.Sign.typeCode })
        viewModel.refreshData(OrderType.Recharge.typeCode!!, viewModel.year, viewModel.month)
        assertTrue(shown(viewModel).none { it.type == OrderType.Sign.typeCode })
    }
}
