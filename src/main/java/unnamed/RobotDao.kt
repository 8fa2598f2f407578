/*
 * Room data-access interface for the MakeRobot table: it observes or loads one robot by robotId,
 * pages through all rows, inserts, and deletes.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellevia.talky.db.MakeRobot
import kotlinx.coroutines.flow.Flow

@Dao
interface RobotDao {
    /**
     * The returned Flow emits again when the queried table changes.
     */
    @Query("SELECT * FROM MakeRobot WHERE robotId = :id")
    fun get(id: Int): Flow<MakeRobot?>

    @Query("SELECT * FROM MakeRobot")
    fun getAll(): PagingSource<Int, MakeRobot>

    /**
     * REPLACE overwrites a row with the same primary key. The returned Long is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRobot(robot: MakeRobot): Long

    @Query("SELECT * FROM MakeRobot WHERE robotId = :id")
    suspend fun loadRobot(id: Int): MakeRobot?

    @Query("DELETE FROM MakeRobot WHERE id = :id")
    suspend fun deleteRoom(id: Int)
}
