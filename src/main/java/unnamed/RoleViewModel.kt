/*
 * Keeps a role's photo price info in cardFlow, loads it once at creation and again after a bulk
 * purchase, and launches the unlock, bulk purchase and favourite requests in viewModelScope.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.CardInfo
import com.tellevia.talky.db.role.ProfileManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The role shown by RoleInfoActivity (extra "id"): its photo prices, buying them all, favouriting. */
class RoleViewModel(handle: SavedStateHandle) : BaseViewModel() {
    val roleId: Int = handle["id"] ?: 0
    var pageCount = 1
    var cardInfo: CardInfo? = null
    val cardFlow = MutableStateFlow(CardInfo())

    init {
        // runCatching drops a failed first load, which leaves cardFlow at its default CardInfo().
        viewModelScope.launch { runCatching { loadCardInfo() } }
    }

    suspend fun loadCardInfo() {
        // A null answer sets cardInfo to null but leaves cardFlow at its last value.
        cardInfo = ApiClients.primaryApi.getAllCardPrice(mapOf("bot_id" to roleId))?.data?.also { cardFlow.value = it }
    }

    /** Buys every photo; afterwards the prices are asked again. */
    fun buyAll() = launchSafety(viewModelScope) {
        BuyAllCoroutine(this@RoleViewModel)(this)
        // Cleared first, so no old prices remain if the reload gets no data.
        cardInfo = null
        loadCardInfo()
    }

    fun unlock(cardId: Int) = launchSafety(viewModelScope) { RoleUnlockCoroutine(cardId, this@RoleViewModel).run() }

    fun collect() = launchSafety(viewModelScope) {
        ApiClients.primaryApi.collect(roleId)
        // The stored profile is changed only after the server call returns.
        ProfileManager.updateProfile(roleId, RoleCollectUpdater())
    }
}
