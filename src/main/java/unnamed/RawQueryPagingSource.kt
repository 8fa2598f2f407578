package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.DBUtil

class RawQueryPagingSource(
    sourceQuery: RoomRawQuery,
    private val databaseHolder: RobotDatabase,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<Any>(sourceQuery, db, *tables) {
    override suspend fun convertRows(
        sourceQuery: RoomRawQuery,
        itemCount: Int
    ): List<Any> {
        // Rows are read without a transaction through databaseHolder.database, not the db given to
        // the superclass; read-only lets Room choose a reader connection.
        val result = DBUtil.performSuspending(
            db = databaseHolder.database,
            isReadOnly = true,
            inTransaction = false,
            block = RawQueryBlock(sourceQuery, databaseHolder)
        )
        return result
    }
}
