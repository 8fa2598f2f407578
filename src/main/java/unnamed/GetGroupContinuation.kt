package unnamed

import com.tellevia.talky.db.group.generate.GroupDatabase

internal object GetGroupContinuation {

    /**
     * Returns whatever fetchDetail yields for the id, null included, without mapping.
     */
    suspend fun getGroup(
        id: Int
    ): Any? {
        // 通过 Room 数据库获取群组信息

        // 获取群组 DAO
        val dao = GroupDatabase.groupDao

        // 直接通过 id 查询数据库
        val group = dao.fetchDetail(id)

        return group
    }
}
