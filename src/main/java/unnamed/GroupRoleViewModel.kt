/*
 * Loads the card prices for roleGroupId once, shortly after construction, in a coroutine tied to
 * the view model's scope. A loaded card is emitted to cardFlow first and only then kept in
 * cardInfo. A null response or null data leaves both untouched.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext
import com.tellevia.talky.bean.CardInfo

class GroupRoleViewModel(val roleGroupId: Int) : BaseViewModel() {
    // 事件流
    val cardFlow: SharedEventFlow<CardInfo> = SharedFlows.create(1, 5)
    /** The next page of cards to load (BaseViewModel.state is the screen state). */
    var cardPage = 1
    // 名片信息
    var cardInfo: CardInfo? = null
    var initialized = false

    init {
        val scope = viewModelScope
        val coroutine = SafeCoroutine<Any?>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1L)
            getLocalRoleCache()
        }
    }

    suspend fun getLocalRoleCache() {
        val card = ApiServiceHolder2.chatApi.getAllCardPrice(mapOf("role_group_id" to roleGroupId))?.data ?: return
        cardFlow.emit(card)
        cardInfo = card
    }
}
