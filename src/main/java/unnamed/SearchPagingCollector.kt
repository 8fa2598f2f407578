/*
 * Flow collector that writes each emitted PagingData into the view model's pagingData, replacing
 * the previous value.
 */
package unnamed

import androidx.paging.PagingData
import com.tellevia.talky.bean.HomeCenter
import kotlinx.coroutines.flow.FlowCollector

internal class SearchPagingCollector(private val vm: SearchViewModel) : FlowCollector<PagingData<HomeCenter>> {
    override suspend fun emit(value: PagingData<HomeCenter>) {
        vm.pagingData.value = value
    }
}
