package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tellevia.talky.bean.Collect

/** The user's favourite roles, 20 a page (u/my_collect_list). */
class CollectViewModel : BaseViewModel() {
    private var source: PagingSourceBase<Collect>? = null

    val pagingFlow = Pager(PagingConfig(pageSize = 20)) {
        object : PagingSourceBase<Collect>() {
            override suspend fun loadPage(page: Int, pageSize: Int): List<Collect> =
                ApiClients.primaryApi.getCollectList(page, pageSize)?.data.orEmpty()
        }.also { source = it }
    }.flow.cachedIn(viewModelScope)

    /** Loads the list again from the first page. */
    fun refresh() {
        source?.invalidate()
    }
}
