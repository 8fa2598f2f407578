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
            RoleApi.service.collectBot(chatId)
            ProfileManager.updateProfile(chatId, RoleCollectUpdater())
        }else{
            GroupApi.service.collectGroup(chatId)
            GroupProfileManager.updateProfile(chatId, GroupCollectUpdater())
        }
    }
}
