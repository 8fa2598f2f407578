/*
 * Room's open delegate for MakeDatabase at schema version 2: it creates the single MakeRobot table
 * and Room's master table on a new file, drops MakeRobot on a destructive reset, and on open
 * checks that the table on disk has exactly the expected columns. The identity hash written into
 * room_master_table is the first hash given to the constructor, which Room compares on later
 * opens. Before a migration only FTS sync triggers are removed; nothing runs after it.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tellevia.talky.db.MakeDatabase_Impl

/**
 * Schema version 2 of MakeDatabase (version 1 lacked scenario_list, see AddScenarioListMigration).
 * The id key is generated when a draft is first saved.
 */
class MakeDatabaseOpenDelegate(val database: MakeDatabase_Impl) :
    RoomOpenDelegate(2, "6ee5a232fa43ac01c1587ea68fcc225c", "44101eb8e2d4a41811d1b71a3ec9128b") {
    override fun createAllTables(connection: SQLiteConnection) {
        // Runs only for a new database file; the columns here must stay identical to those in
        // onValidateSchema, or validation fails on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MakeRobot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nick_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `nsfw` INTEGER NOT NULL, `public` INTEGER NOT NULL, `category` INTEGER NOT NULL, `introduction` TEXT NOT NULL, `search_tag` TEXT NOT NULL, `description` TEXT NOT NULL, `scenario` TEXT NOT NULL, `first_message` TEXT NOT NULL, `chat_example` TEXT NOT NULL, `card_list` TEXT NOT NULL, `create_id` INTEGER NOT NULL, `bot_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusReply` TEXT NOT NULL, `hide` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `scenario_list` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row holding this schema's identity hash,
        // overwriting any earlier one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ee5a232fa43ac01c1587ea68fcc225c')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MakeRobot`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each open, so queries observed through Room learn of writes to
        // MakeRobot.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMakeRobot = LinkedHashMap<String, TableInfo.Column>()
        for ((name, type) in listOf("id" to "INTEGER", "nick_name" to "TEXT", "avatar" to "TEXT", "gender" to "INTEGER",
            "nsfw" to "INTEGER", "public" to "INTEGER", "category" to "INTEGER", "introduction" to "TEXT", "search_tag" to "TEXT",
            "description" to "TEXT", "scenario" to "TEXT", "first_message" to "TEXT", "chat_example" to "TEXT", "card_list" to "TEXT",
            "create_id" to "INTEGER", "bot_id" to "INTEGER", "status" to "INTEGER", "statusReply" to "TEXT", "hide" to "INTEGER",
            "create_time" to "INTEGER", "scenario_list" to "TEXT")) {
            // Every column is expected NOT NULL with no default; id has primary key position 1 and
            // all others 0.
            _columnsMakeRobot[name] = TableInfo.Column(name, type, true, if (name == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        // No foreign keys and no indices are expected; an index present on disk would make the
        // comparison below fail.
        val _infoMakeRobot = TableInfo("MakeRobot", _columnsMakeRobot, LinkedHashSet(), LinkedHashSet())
        val _existingMakeRobot = read(connection, "MakeRobot")
        // A mismatch returns false with both descriptions, and Room then refuses to open rather
        // than read a table of the wrong shape.
        if (_infoMakeRobot != _existingMakeRobot) {
            return RoomOpenDelegate.ValidationResult(false, "MakeRobot(com.tellevia.talky.db.MakeRobot).\n Expected:\n" +
                _infoMakeRobot + "\n Found:\n" + _existingMakeRobot)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
