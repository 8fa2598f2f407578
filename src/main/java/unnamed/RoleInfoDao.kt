package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.tellevia.talky.db.role.RoleInfo

class RoleInfoDao(database: RoomDatabase) : RoleInfoDao2 {
    val __db: RoomDatabase = database
    val __insertAdapterOfRoleInfo = RoleInfoInsertAdapter()
    override fun observeByCacheId(cacheId: String): er0<RoleInfo> {
        // The Flow re-runs the query each time the RoleInfo table changes.
        return createFlow(__db, false, arrayOf("RoleInfo"), RoleInfoFlowQuery(cacheId, this))
    }

    override fun countByCacheId(cacheId: String): Int {
        // Blocks the calling thread. The read is read-only with no transaction, and Room's Number
        // result is narrowed to Int.
        return (performBlocking(__db, true, false, RoleInfoCountQuery(cacheId)) as Number).toInt()
    }

    override suspend fun insert(info: RoleInfo) {
        // Runs as a writable transaction, unlike the read-only loads.
        performSuspending(__db, false, true, RoleInfoInsertTask(this, info))
    }

    override suspend fun loadByCacheId(cacheId: String): RoleInfo {
        return performSuspending(__db, true, false, RoleInfoLoader(cacheId, this))
    }

}
