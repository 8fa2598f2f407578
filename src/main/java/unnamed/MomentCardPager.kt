/*
 * View model that pages MomentCards from getRoleCardDetail and hides every card whose id is in
 * cardsFlow. The page flow is cached in viewModelScope and combined with cardsFlow through
 * PagerFilterCoroutine. Each addCard call therefore refilters the cached pages without reloading
 * them.
 */
package unnamed

import com.tellevia.talky.bean.MomentCard
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class MomentCardPager(private val pageSize: Int, private val cardType: Int): BaseViewModel() {
    inner class MyCardPagingSource : PagingSourceBase<MomentCard>() {
        /**
         * The constructor's pageSize is passed first and the loader's pageSize last. A null
         * response or null data yields an empty page.
         */
        override suspend fun loadPage(page: Int, pageSize: Int): List<MomentCard> {
            var list: List<MomentCard>? = null
            list = runWithTimeout(Long.MAX_VALUE) {
                ApiClients.primaryApi.getRoleCardDetail(this@MomentCardPager.pageSize, cardType, page, pageSize)
            }?.data
            return list ?: emptyList()
        }
    }
    private val cardsFlow = MutableStateFlow(ArrayList<Int>())
    /**
     * The Pager uses a fixed page size of 10, independent of the constructor's pageSize. It is
     * built on the first access to the lazy value.
     */
    val pager = lazy { Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
        MyCardPagingSource()
    }).flow.cachedIn(viewModelScope).combine(cardsFlow, PagerFilterCoroutine()) }
    /**
     * A new list is assigned because mutating the current one in place would emit nothing.
     * Example: [3, 5] plus 7 becomes [7, 3, 5]. Duplicate ids are kept.
     */
    fun addCard(cardId: Int) {
        val list = cardsFlow.value
        cardsFlow.value = ArrayList<Int>().apply {
            add(cardId)
            addAll(list)
        }
    }
}
