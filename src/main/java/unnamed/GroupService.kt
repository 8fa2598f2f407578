/*
 * Suspending group calls: fetch a page, fetch one group's detail, update a group.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupCreate

interface GroupService {
    val session: GroupSession
    suspend fun fetchPage(page: Int): Any?
    suspend fun fetchDetail(groupId: Int): Any?
    suspend fun updateGroup(request: GroupCreate): Any?
}
