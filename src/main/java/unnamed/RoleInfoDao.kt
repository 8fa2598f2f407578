/*
 * Room access for the RoleInfo table. RoleInfoDao_Impl runs each query on the given database;
 * lookups by cache_id go through RoleInfoLoader and writes go through RoleInfoInsertAdapter.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.role.RoleInfo
import kotlinx.coroutines.flow.Flow

/**
 * The role profile cache (RoleInfo table, key cache_id).
 */
interface RoleInfoDao {
    /** Emits again on every change of the table, and null while no row has this key. */
    fun observeByCacheId(cacheId: String): Flow<RoleInfo?>
    fun countByCacheId(cacheId: String): Int
    suspend fun insert(info: RoleInfo)
    suspend fun loadByCacheId(cacheId: String): RoleInfo?
}

class RoleInfoDao_Impl(database: RoomDatabase) : RoleInfoDao {
    val __db: RoomDatabase = database
    val __insertAdapterOfRoleInfo = RoleInfoInsertAdapter()
    override fun observeByCacheId(cacheId: String): Flow<RoleInfo?> {
        // The flow re-runs the loader whenever the RoleInfo table is invalidated.
        return createFlow(__db, false, arrayOf("RoleInfo"), RoleInfoLoader(cacheId, this)) as Flow<RoleInfo?>
    }

    override fun countByCacheId(cacheId: String): Int {
        // This blocks the calling thread while the read runs.
        return (performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("select count(*) from RoleInfo where cache_id=?")
            try {
                _stmt.bindText(1, cacheId)
                // count(*) always yields one row, so the 0 fallback applies only if stepping
                // returns no row.
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        } as Number).toInt()
    }

    override suspend fun insert(info: RoleInfo) {
        // Runs the adapter's INSERT OR REPLACE on the connection, so a row with the same key is
        // overwritten rather than rejected.
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfRoleInfo.insert(_connection, info) }
    }

    override suspend fun loadByCacheId(cacheId: String): RoleInfo? {
        return performSuspending(__db, true, false, RoleInfoLoader(cacheId, this)) as RoleInfo?
    }

}
