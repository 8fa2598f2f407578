package unnamed

import com.tellevia.talky.bean.Card
import com.tellevia.talky.db.group.GroupProfile

/** A later page of group cards (GroupRoleLoadCards): appended to the stored cards. */
class MoreCardsUpdate(private val cards: List<Card>) : (GroupProfile) -> Unit {
    override fun invoke(profile: GroupProfile) {
        profile.cards = profile.cards + cards
    }
}

/** The first page of group cards (GroupRoleLoadCards): it replaces the stored cards. */
class FirstCardsUpdate(private val cards: List<Card>) : (GroupProfile) -> Unit {
    override fun invoke(profile: GroupProfile) {
        profile.cards = cards
    }
}
