/*
 * Keeps the filter (type, year, month) in a StateFlow. flatMapLatest builds a new Pager for each
 * filter value and drops the previous one, and cachedIn keeps the pages for as long as
 * viewModelScope lives. refreshData updates both the public fields and the flow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tellevia.talky.bean.Transaction
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/** The energy records of one month, optionally of one type (0 for all), page by page. */
@OptIn(ExperimentalCoroutinesApi::class)
class OrderViewModel : BaseViewModel() {
    var type = 0
    var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar months start at 0, so adding 1 gives a month from 1 to 12.
     */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * Seeded once from the fields. Setting the fields directly does not reload anything; only
     * refreshData does.
     */
    private val filter = MutableStateFlow(Triple(type, year, month))

    val pagingData = filter.flatMapLatest { (type, year, month) ->
        Pager(PagingConfig(pageSize = 20)) {
            object : PagingSourceBase<Transaction>() {
                /**
                 * Type 0 is sent as null, so no type filter applies.
                 */
                override suspend fun loadPage(page: Int, pageSize: Int) =
                    ApiClients.primaryApi.getPointRecords(year, month, page, pageSize, type.takeIf { it != 0 })?.data.orEmpty()
            }
        }.flow
    }.cachedIn(viewModelScope)

    fun refreshData(type: Int, year: Int, month: Int) {
        this.type = type
        this.year = year
        this.month = month
        // StateFlow ignores an equal Triple, so refreshing with unchanged values does not reload.
        filter.value = Triple(type, year, month)
    }
}
