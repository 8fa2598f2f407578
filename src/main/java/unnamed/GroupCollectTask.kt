/*
 * Sends the collect request for the view model's group, then flips the cached profile's isCollect:
 * 1 becomes 0 and any other value becomes 1. If the request throws, the flip is skipped.
 */
package unnamed

import com.tellevia.talky.db.group.GroupProfileManager

class GroupCollectTask(private val viewModel: GroupRoleViewModel) {

    suspend fun collect() {
        val groupId = viewModel.roleGroupId
        ApiServiceHolder2.chatApi.collectGroup(groupId)
        GroupProfileManager.updateProfile(
            groupId
        ) { it.isCollect = if (it.isCollect == 1) 0 else 1 }
    }
}
