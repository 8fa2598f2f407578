/*
 * Runs a pager over the view model's search paging source and hands every PagingData to
 * SearchPagingCollector.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope

internal class SearchPagingCoroutine(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PagingConfig positions: page size 10, prefetch distance 4, no placeholders, initial load
        // 10; cachedIn keeps loaded pages in viewModelScope.
        Pager(PagingConfig(10, 4, false, 10), pagingSourceFactory = { viewModel.SearchPagingSource() })
            .flow
            .cachedIn(viewModel.viewModelScope)
            .collect(SearchPagingCollector(viewModel))
    }
}
