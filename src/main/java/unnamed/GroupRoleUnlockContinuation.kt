package unnamed

import com.tellevia.talky.db.group.GroupProfileManager

/**
 * Unlocks a card on the group info screen (group_role/buy_card). With no data in the answer neither the energy nor the
 * group profile changes and false is returned.
 */
suspend fun unlockGroupCard(viewModel: GroupRoleViewModel, cardId: Int): Boolean {
    val surplus = ApiServiceHolder2.chatApi.buyCard(cardId)?.data ?: return false
    // Energy is updated before the group profile is refreshed.
    AppUserManager.updateUserEnergy(surplus.surplus)
    GroupProfileManager.updateProfileWith(viewModel.roleGroupId, cardId)
    return true
}
