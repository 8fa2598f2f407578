package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

internal class SearchPagingCollector(private val vm: SearchViewModel) : FlowCollector<PagingData<LiveHousesProfile>> {
    /**
     * Each new PagingData replaces the previous one; nothing is merged.
     */
    override suspend fun emit(value: PagingData<LiveHousesProfile>) {
        vm.pagingData.value = value
    }
}
