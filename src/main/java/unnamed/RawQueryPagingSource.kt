/*
 * Pages MakeRobot rows from a raw Room query using Room's limit/offset paging over the given
 * tables. Each page's rows are produced by RobotQueryMapper against the holder's database.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import com.tellevia.talky.db.MakeRobot

class RawQueryPagingSource(
    sourceQuery: RoomRawQuery,
    private val databaseHolder: RobotDatabase,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<MakeRobot>(sourceQuery, db, *tables) {
    override suspend fun convertRows(
        sourceQuery: RoomRawQuery,
        itemCount: Int
    ): List<MakeRobot> {
        // The unchecked cast relies on the mapper returning MakeRobot items. The read runs
        // read-only and outside a transaction.
        @Suppress("UNCHECKED_CAST")
        val result = performSuspending(
            db = databaseHolder.database,
            isReadOnly = true,
            inTransaction = false,
            block = RobotQueryMapper(sourceQuery, databaseHolder)
        ) as List<MakeRobot>
        return result
    }
}
