package unnamed

import com.tellevia.talky.db.group.GroupProfileManager

class GroupCollectTask(private val viewModel: GroupRoleViewModel) {

    suspend fun collect() {
        val groupId = viewModel.getRoleGroupId()
        ApiServiceHolder2.chatApi.collectGroup(groupId)
        // The local profile is updated only after getGroupCard returns without throwing; its
        // result is not used.
        GroupProfileManager.updateProfile(
            groupId,
            ProfileMapper()
        )
    }
}
