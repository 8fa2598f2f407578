package unnamed

import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo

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

/** The favourite state of the stored role flips, and its favourite count with it (TalkCollectBlock, RoleViewModel.collect). */
class RoleCollectUpdater : (RoleInfo) -> Unit {
    override fun invoke(role: RoleInfo) {
        role.isCollect = if (role.isCollect == 1) 0 else 1
        role.collectNum += if (role.isCollect == 1) 1 else -1
    }
}

/** The favourite state of the stored group flips (TalkCollectBlock; GroupCollectTask flips it inline). */
class GroupCollectUpdater : (GroupProfile) -> Unit {
    override fun invoke(group: GroupProfile) {
        group.isCollect = if (group.isCollect == 1) 0 else 1
    }
}
