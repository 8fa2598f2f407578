/*
 * Room open delegate for a database holding only the RoleInfo table. It creates, drops and
 * validates that table, and starts the invalidation tracker when a connection opens. Room hands it
 * a connection at each stage. The identity hash passed to the constructor must equal the one
 * written into room_master_table. The schema version and both hashes change together whenever the
 * columns do.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.tellevia.talky.db.role.ProfileDatabase_Impl

internal class RoleInfoOpenDelegate(
    private val database: ProfileDatabase_Impl
) : RoomOpenDelegate(
    33,
    "476fc6e4f81ccd7d14ac4828d7057fb3",
    "66d6cb54363254f6d78c05e7d3c610a4"
) {
    /**
     * Creates RoleInfo with every column NOT NULL and cache_id as the only primary key, which must
     * match onValidateSchema exactly. It then creates room_master_table and stores the identity
     * hash that Room checks on later opens. IF NOT EXISTS and INSERT OR REPLACE let this run again
     * without error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // CREATE TABLE IF NOT EXISTS `RoleInfo` ...
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoleInfo` " +
                "(`cache_id` TEXT NOT NULL, " +
                "`avatar` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`intimacy_value` INTEGER NOT NULL, " +
                "`collect_num` INTEGER NOT NULL, " +
                "`can_get_image` INTEGER NOT NULL, " +
                "`scenario` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`card_num` INTEGER NOT NULL, " +
                "`personality` TEXT NOT NULL, " +
                "`point` INTEGER NOT NULL, " +
                "`gender` INTEGER NOT NULL, " +
                "`is_collect` INTEGER NOT NULL, " +
                "`background_img` TEXT NOT NULL, " +
                "`chat_mode` INTEGER NOT NULL, " +
                "`chat_name` TEXT NOT NULL, " +
                "`chat_gender` INTEGER NOT NULL, " +
                "`chat_dec` TEXT NOT NULL, " +
                "`user_name` TEXT NOT NULL, " +
                "`user_id` INTEGER NOT NULL, " +
                "`tag_list` TEXT NOT NULL, " +
                "`card_list` TEXT NOT NULL, " +
                "`scenario_list` TEXT NOT NULL, " +
                "PRIMARY KEY(`cache_id`))"
        )

        // CREATE TABLE IF NOT EXISTS room_master_table ...
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )

        // INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ...)
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                "VALUES(42, '476fc6e4f81ccd7d14ac4828d7057fb3')"
        )
    }

    /**
     * Drops only RoleInfo, leaving room_master_table in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // DROP TABLE IF EXISTS `RoleInfo`
        connection.execSQL("DROP TABLE IF EXISTS `RoleInfo`")
    }

    override fun onCreate(connection: SQLiteConnection) { }

    /**
     * Starts change tracking on this connection so queries observing RoleInfo are told about
     * writes.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // internal init room
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) { }

    /**
     * Clears any FTS sync triggers before migration steps run.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Builds the expected TableInfo by hand and compares it with what SQLite reports for RoleInfo.
     * Any difference in column name, type, nullability, key position, default, foreign key or
     * index fails the open.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        // Primary-key position 1 marks cache_id as the only key column; every other column passes
        // 0, and all are not-null with no default.
        columns["cache_id"] = TableInfo.Column("cache_id", "TEXT", true, 1, null, 1)
        columns["avatar"] = TableInfo.Column("avatar", "TEXT", true, 0, null, 1)
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, 1)
        columns["intimacy_value"] = TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, 1)
        columns["collect_num"] = TableInfo.Column("collect_num", "INTEGER", true, 0, null, 1)
        columns["can_get_image"] = TableInfo.Column("can_get_image", "INTEGER", true, 0, null, 1)
        columns["scenario"] = TableInfo.Column("scenario", "TEXT", true, 0, null, 1)
        columns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        columns["card_num"] = TableInfo.Column("card_num", "INTEGER", true, 0, null, 1)
        columns["personality"] = TableInfo.Column("personality", "TEXT", true, 0, null, 1)
        columns["point"] = TableInfo.Column("point", "INTEGER", true, 0, null, 1)
        columns["gender"] = TableInfo.Column("gender", "INTEGER", true, 0, null, 1)
        columns["is_collect"] = TableInfo.Column("is_collect", "INTEGER", true, 0, null, 1)
        columns["background_img"] = TableInfo.Column("background_img", "TEXT", true, 0, null, 1)
        columns["chat_mode"] = TableInfo.Column("chat_mode", "INTEGER", true, 0, null, 1)
        columns["chat_name"] = TableInfo.Column("chat_name", "TEXT", true, 0, null, 1)
        columns["chat_gender"] = TableInfo.Column("chat_gender", "INTEGER", true, 0, null, 1)
        columns["chat_dec"] = TableInfo.Column("chat_dec", "TEXT", true, 0, null, 1)
        columns["user_name"] = TableInfo.Column("user_name", "TEXT", true, 0, null, 1)
        columns["user_id"] = TableInfo.Column("user_id", "INTEGER", true, 0, null, 1)
        columns["tag_list"] = TableInfo.Column("tag_list", "TEXT", true, 0, null, 1)
        columns["card_list"] = TableInfo.Column("card_list", "TEXT", true, 0, null, 1)
        columns["scenario_list"] = TableInfo.Column("scenario_list", "TEXT", true, 0, null, 1)

        // Both sets stay empty, so a foreign key or index added to the table must also be added
        // here.
        val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indices = mutableSetOf<TableInfo.Index>()

        val expected = TableInfo("RoleInfo", columns, foreignKeys, indices)
        val actual = TableInfo.read(connection, "RoleInfo")
        // On a mismatch the message prints both descriptions so the differing column can be found;
        // a match returns success with no message.
        return if (expected != actual) {
            RoomOpenDelegate.ValidationResult(
                false,
                "RoleInfo(com.tellevia.talky.db.role.RoleInfo).\n Expected:\n$expected\n Found:\n$actual"
            )
        } else {
            RoomOpenDelegate.ValidationResult(true, null)
        }
    }

}
