package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.group.GroupCard

/**
 * The confirmed removal of a group photo from my cards, in the fragment's scope: deleted on the
 * server, then left out of the list at once.
 */
class ScopedCardLauncher(private val fragment: GroupCardsFragment, private val card: GroupCard) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchSafety {
            ApiClients.primaryApi.deleteGroupCards(mapOf("card_id" to card.cardId))
            fragment.cardList.value = ArrayList(fragment.cardList.value + card.cardId)
        }
    }
}
