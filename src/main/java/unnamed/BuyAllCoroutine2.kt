package unnamed

import com.tellevia.talky.db.group.GroupProfileManager

/**
 * Buys all roles of the group, then stores the remaining balance and refreshes the group profile.
 */
suspend fun buyAll(viewModel: GroupRoleViewModel) {
    val roleGroupId = viewModel.roleGroupId
    val result = ApiServiceHolder2.chatApi.buyAllCard(roleGroupId)
    val data = result?.data
    // With no data, neither the energy nor the group profile is updated.
    data?.let {
        AppUserManager.updateUserEnergy(it.surplus)
        GroupProfileManager.updateProfile(roleGroupId) { group -> group.cards.forEach { it.isUnlock = true } }
    }
}
