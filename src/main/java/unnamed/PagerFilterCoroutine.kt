/*
 * Removes every card whose cardId appears in ids, checking each card with a linear search of the
 * list.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.filter
import com.tellevia.talky.bean.MomentCard

class PagerFilterCoroutine : suspend (PagingData<MomentCard>, List<Int>) -> PagingData<MomentCard> {
    override suspend fun invoke(data: PagingData<MomentCard>, ids: List<Int>): PagingData<MomentCard> {
        return data.filter { !ids.contains(it.cardId) }
    }
}
