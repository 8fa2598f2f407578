package unnamed

import androidx.room.Room
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.db.MakeDatabase

/**
 * Builds the one MakeDatabase (bot drafts); version 1 files get the scenario_list column.
 */
class MakeDatabaseInitializer : () -> MakeDatabase {
    override fun invoke(): MakeDatabase =
        Room.databaseBuilder(TalkyApplication.instance, MakeDatabase::class.java, "make_robot.db")
            .addMigrations(MakeDatabase.AddScenarioListMigration(1, 2))
            .build()
}
