package unnamed

import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager

class TalkCollectBlock(
    private val viewModel: TalkViewModel,
) {
    suspend operator fun invoke() {
        val chatId = viewModel.chatId
        val isGroup = viewModel.isGroup
        if(!isGroup){
            ApiClients.primaryApi.collect(chatId)
            ProfileManager.updateProfile(chatId, RoleCollectUpdater())
        }else{
            ApiServiceHolder2.chatApi.collectGroup(chatId)
            GroupProfileManager.updateProfile(chatId, GroupCollectUpdater())
        }
    }
}
