package unnamed

import androidx.room.Room
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.db.group.generate.GroupDatabase

/**
 * Builds the one GroupDatabase (groups being created); its queries run on GroupDatabaseExecutor.
 */
class GroupDatabaseInitializer : () -> GroupDatabase {
    override fun invoke(): GroupDatabase =
        Room.databaseBuilder(TalkyApplication.instance, GroupDatabase::class.java, "group_build.db")
            .setQueryExecutor(GroupDatabaseExecutor())
            .build()
}
