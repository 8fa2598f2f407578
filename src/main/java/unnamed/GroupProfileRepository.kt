/*
 * Access to group profiles by group id: an observable flow, a suspending fetch and save, and a
 * synchronous member count.
 */
package unnamed

import com.tellevia.talky.db.group.GroupProfile
import kotlinx.coroutines.flow.Flow

interface GroupProfileRepository {
    fun observeGroupProfile(groupId: String): Flow<GroupProfile?>
    suspend fun fetchGroupProfile(groupId: String): GroupProfile?
    suspend fun saveGroupProfile(profile: GroupProfile)
    fun getMemberCount(groupId: String): Int
}
