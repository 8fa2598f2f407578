package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellevia.talky.db.group.generate.GroupCreate

/**
 * Group drafts being built (group_build table, key role_group_id).
 */
@Dao
interface GroupDao {
    /** Saves the group, replacing its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGroup(group: GroupCreate)

    /** The group with this id, or null. */
    @Query("SELECT * FROM group_build WHERE role_group_id = ?")
    suspend fun fetchDetail(id: Int): GroupCreate?

    /** Deletes the group with this id. */
    @Query("DELETE FROM group_build WHERE role_group_id = ?")
    suspend fun fetchPage(id: Int)
}
