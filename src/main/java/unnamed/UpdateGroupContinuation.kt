/*
 * Sends the update, ignores its result, returns the request's groupId.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupCreate

suspend fun updateGroupAndGetId(group: GroupCreate): Int {
    ApiServiceHolder2.chatApi.updateGroup(group)
    return group.groupId
}
