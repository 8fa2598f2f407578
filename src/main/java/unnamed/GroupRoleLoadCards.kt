package unnamed

import com.tellevia.talky.db.group.GroupProfileManager

/**
 * Loads one page of role cards for [GroupRoleViewModel] and stores them in the group profile.
 */
class GroupRoleLoadCards(private val viewModel: GroupRoleViewModel) {

    /**
     * Returns null when the response has no card list or page 1 is empty. Otherwise it returns the
     * page just loaded (later pages) or Unit (page 1).
     */
    suspend fun run(): Any? {
        val response = ApiServiceHolder2.chatApi.cards(viewModel.roleGroupId, viewModel.cardPage, 10)
        val cardList = response?.data?.cardList ?: return null

        if (viewModel.cardPage != 1) {
            // Later pages: merge cards into profile and move to the next page
            GroupProfileManager.profileCache
            GroupProfileManager.updateProfile(viewModel.roleGroupId, MoreCardsUpdate(cardList))
            val currentState = viewModel.cardPage
            // Each successful load advances the counter.
            viewModel.cardPage = currentState + 1
            return currentState
        }

        // First page: only a non-empty result updates the profile
        val filteredCards = cardList.ifEmpty { null } ?: return null
        GroupProfileManager.updateProfile(viewModel.roleGroupId, FirstCardsUpdate(filteredCards))
        viewModel.cardPage = 2
        return Unit
    }
}
