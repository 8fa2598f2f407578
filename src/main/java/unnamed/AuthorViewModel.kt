/*
 * Supplies an author page: a paged flow of the author's roles and a state flow with the author's
 * info, both filled by the same getAuthorPage requests. Caching the flow in viewModelScope keeps
 * loaded pages across configuration changes instead of reloading on a new collector.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tellevia.talky.bean.AuthorRole
import com.tellevia.talky.bean.AuthorUserInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** An author's page (extra "authorId"): the author from the first page, the roles paged. */
class AuthorViewModel(handle: SavedStateHandle) : BaseViewModel() {
    /**
     * A missing "authorId" falls back to 0, which is still requested.
     */
    private val authorId: Int = handle["authorId"] ?: 0
    val authorInfoFlow = MutableStateFlow<AuthorUserInfo?>(null)

    val pagingFlow = Pager(PagingConfig(10, 4, false, 10)) {
        object : PagingSourceBase<AuthorRole>() {
            override suspend fun loadPage(position: Int, loadSize: Int): List<AuthorRole> {
                val data = ApiClients.primaryApi.getAuthorPage(authorId, position, loadSize)?.data
                // Only position 1 updates the author info, so later pages never re-emit it; a
                // refresh sets it again, and a null answer keeps the previous value.
                if (position == 1 && data != null) authorInfoFlow.value = data.userInfo
                return data?.roleList ?: emptyList()
            }
        }
    }.flow.cachedIn(viewModelScope)
}
