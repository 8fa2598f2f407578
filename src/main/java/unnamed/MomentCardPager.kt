package unnamed

import com.tellevia.talky.bean.MomentCard
import kotlinx.coroutines.flow.MutableStateFlow

class MomentCardPager(private val pageSize: Int, private val cardType: Int): BaseViewModel() {
    inner class MyCardPagingSource : PagingSourceBase<MomentCard>() {
        override suspend fun loadPage(page: Int, pageSize: Int): List<MomentCard> {
            var list: List<MomentCard>? = null
            list = safeApiCall(Long.MAX_VALUE) {
                // The qualifier is needed because the parameter shadows the outer pageSize; both
                // values are sent.
                TalkyApi.getRoleCardDetail(this@MomentCardPager.pageSize, cardType, page, pageSize)
            }?.data
            // A null response or null data gives an empty page.
            return list ?: emptyList()
        }
    }
    private val cardsFlow = MutableStateFlow(ArrayList<Int>())
    val pager by lazy { PagerFactory(dataSourceFactory = {
        MyCardPagingSource()
    }) }
    fun addCard(cardId: Int) {
        val list = cardsFlow.value
        // A new list is assigned because StateFlow ignores a value equal to the current one; the
        // new card goes first and duplicates are kept.
        cardsFlow.value = ArrayList<Int>().apply {
            add(cardId)
            addAll(list)
        }
    }
}
