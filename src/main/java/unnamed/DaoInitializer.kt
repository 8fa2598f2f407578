package unnamed

import androidx.room.RoomDatabase

/**
 * Builds the GroupDao of a GroupDatabase on first use (mode 1 is the only one).
 */
class DaoInitializer(private val database: RoomDatabase, private val mode: Int) : () -> GroupDao {
    override fun invoke(): GroupDao = GroupDaoImpl(database)
}
