/*
 * Writes the group through the group DAO and returns updateGroup's result unchanged.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupCreate
import com.tellevia.talky.db.group.generate.GroupDatabase

/**
 * 保存群组信息的协程函数
 */
suspend fun saveGroupCoroutine(groupCreate: GroupCreate): Any? {
    return GroupDatabase.groupDao.updateGroup(groupCreate)
}
