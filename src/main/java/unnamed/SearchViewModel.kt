/*
 * Holds the search state for paged bot results. Each page load reads query, fetches that page from
 * the primary API, stores the position in page and publishes it on pageFlow. pagingDataFlow
 * exposes the current PagingData and starts out empty.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.tellevia.talky.bean.HomeCenter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SearchViewModel : BaseViewModel() {
    internal val pagingData = MutableStateFlow<PagingData<HomeCenter>>(PagingData.empty<HomeCenter>())
    val pagingDataFlow = pagingData

    private var page = 1
    /**
     * There is no replay, and one extra slot drops the oldest value, so emit never suspends and
     * new collectors see only later page numbers.
     */
    val pageFlow = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var query = ""

    /** Pages the search for query into pagingDataFlow until the next search replaces it. */
    suspend fun loadResults() = SearchPagingCoroutine(this)(viewModelScope)

    inner class SearchPagingSource() : PagingSourceBase<HomeCenter>() {
        override suspend fun loadPage(
            position: Int,
            loadSize: Int
        ): java.util.ArrayList<HomeCenter> {
            page = position
            pageFlow.emit(position)

            val response = ApiClients.primaryApi.searchBots(query, position, loadSize)

            // A null response or a missing centerList yields an empty page.
            return ArrayList(response?.data?.centerList ?: emptyList<HomeCenter>())
        }
    }

}
