/*
 * Creates, drops and checks the two tables of a Room database at schema version 1, and connects
 * its change tracking when it opens. Room calls createAllTables on a file with no schema,
 * dropAllTables and the migrate hooks around a migration, and onValidateSchema to compare what is
 * on disk with the columns built here. onOpen then registers the connection with the invalidation
 * tracker, which the observing queries need.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tellevia.talky.db.talk.ChatDatabase_Impl

/**
 * Schema version 1 of ChatDatabase: TalkMessage (key primary_id) and ChatModel (key bot_id).
 */
internal class ChatDatabaseOpenDelegate(val database: ChatDatabase_Impl) :
    RoomOpenDelegate(1, "67207add0bca03ea5fd5265d60749a7f", "b3bfe10016be0b9402b989a9d4ab90fb") {
    override fun createAllTables(connection: SQLiteConnection) {
        // Every TalkMessage column is NOT NULL, so an insert must supply all fourteen values; the
        // text primary_id alone is the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TalkMessage` (`primary_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `card_id` INTEGER NOT NULL, `bot_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `reply` TEXT NOT NULL, `type` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `point` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `surplus` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `role_group_id` INTEGER NOT NULL, `scenario_id` INTEGER NOT NULL, PRIMARY KEY(`primary_id`))")
        // One row per bot_id, which is why a REPLACE insert of ChatModel overwrites that bot's
        // mode instead of adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`bot_id` TEXT NOT NULL, `mode` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))")
        // room_master_table keeps the schema's identity hash in the single row with id 42; INSERT
        // OR REPLACE keeps it one row when tables are created again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67207add0bca03ea5fd5265d60749a7f')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is not dropped here; the following createAllTables rewrites its row.
        connection.execSQL("DROP TABLE IF EXISTS `TalkMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `ChatModel`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Without this registration, Flow queries such as observeChatModel would not emit again
        // after writes.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Triggers left by FTS tables would otherwise fire during migration on tables they no
        // longer match.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTalkMessage = LinkedHashMap<String, TableInfo.Column>()
        for ((name, type) in listOf("primary_id" to "TEXT", "id" to "INTEGER", "card_id" to "INTEGER", "bot_id" to "INTEGER",
            "question" to "TEXT", "reply" to "TEXT", "type" to "INTEGER", "unlock" to "INTEGER", "point" to "INTEGER",
            "intimacy_value" to "INTEGER", "surplus" to "INTEGER", "role_id" to "INTEGER", "role_group_id" to "INTEGER",
            "scenario_id" to "INTEGER")) {
            // The arguments are name, type, NOT NULL, primary-key position and default: primary_id
            // is key position 1, every other column 0, meaning it is not part of the key.
            _columnsTalkMessage[name] = TableInfo.Column(name, type, true, if (name == "primary_id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        // No foreign keys or indices are expected, so an extra index on disk also makes the
        // comparison below unequal.
        val _infoTalkMessage = TableInfo("TalkMessage", _columnsTalkMessage, LinkedHashSet(), LinkedHashSet())
        val _existingTalkMessage = read(connection, "TalkMessage")
        // Any difference in a column's type, nullability or key position fails the open; the
        // message carries both descriptions so the mismatch can be read from it.
        if (_infoTalkMessage != _existingTalkMessage) {
            return RoomOpenDelegate.ValidationResult(false, "TalkMessage(com.tellevia.talky.db.talk.TalkMessage).\n Expected:\n" +
                _infoTalkMessage + "\n Found:\n" + _existingTalkMessage)
        }
        val _columnsChatModel = LinkedHashMap<String, TableInfo.Column>()
        _columnsChatModel["bot_id"] = TableInfo.Column("bot_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsChatModel["mode"] = TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _infoChatModel = TableInfo("ChatModel", _columnsChatModel, LinkedHashSet(), LinkedHashSet())
        val _existingChatModel = read(connection, "ChatModel")
        if (_infoChatModel != _existingChatModel) {
            return RoomOpenDelegate.ValidationResult(false, "ChatModel(com.tellevia.talky.db.talk.ChatModel).\n Expected:\n" +
                _infoChatModel + "\n Found:\n" + _existingChatModel)
        }
        // Reached only when both tables matched; TalkMessage is checked first, so its mismatch is
        // the one reported when both differ.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
