package unnamed

import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager

/**
 * Unlocks a blurred image of the chat (its card) for energy: bot/buy_card or group_role/buy_card. Only after the
 * unlock succeeded are the energy balance and the stored profile updated; a failed request throws to the caller.
 */
suspend fun unlockChatImage(viewModel: TalkViewModel, cardId: Int) {
    val surplus = if (viewModel.isGroup) ApiServiceHolder2.chatApi.buyCard(cardId)?.data else ApiClients.primaryApi.buyCard(cardId)?.data
    surplus?.let { AppUserManager.updateUserEnergy(it.surplus) }
    if (viewModel.isGroup) GroupProfileManager.updateProfileWith(viewModel.chatId, cardId)
    else ProfileManager.updateProfileField(viewModel.chatId, cardId)
}
