/*
 * Looks up groupId. When it is missing, a default role is inserted first in the draft and nothing
 * is emitted. Otherwise the group is applied and Loaded is emitted with the draft.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupCreate
import kotlinx.coroutines.delay

private suspend fun GroupViewModel.LoadGroupsCoroutine() {
    delay(1L)
    val group: GroupCreate? = groupRepository.getGroupById(groupId)
    if (group == null) {
        draft.groupRoles.add(0, DefaultGroupRole.create())
        return
    }
    applyGroup(group)
    eventFlow.emit(GroupEvent.Loaded(draft))
}
