/*
 * Tells Room how to create, drop, open and check the group_info table of GroupProfileDatabase at
 * schema version 23. createAllTables builds group_info and records the identity hash in
 * room_master_table, and dropAllTables removes only group_info. onValidateSchema builds the
 * expected table description column by column and compares it with what the live database reports.
 * The columns in the CREATE TABLE statement and in onValidateSchema must match in name, type and
 * NOT NULL flag, or validation fails.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import com.tellevia.talky.db.group.GroupProfileDatabase_Impl

/**
 * The first hash passed here is the same string that createAllTables writes into
 * room_master_table, so the two have to change together.
 */
class GroupProfileDatabaseOpenDelegate(val database: GroupProfileDatabase_Impl) : RoomOpenDelegate(23, "20c0139d50455efa1997e505fc931f10", "3a8a532ae8991068800d56f00e495715") {
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops Room's FTS content-sync triggers before any migration statements touch the tables.
        DBUtil.dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.internalInitInvalidationTracker(connection)
    }

    override fun createAllTables(connection: SQLiteConnection) {
        // All 30 columns are NOT NULL, and cache_id is the only primary key. IF NOT EXISTS leaves
        // an existing table as it is and does not add any missing columns.
        SQLite.execSQL(
            connection,
            "CREATE TABLE IF NOT EXISTS `group_info` (`cache_id` TEXT NOT NULL, `avatar` TEXT NOT NULL, `group_name` TEXT NOT NULL, `group_avatar` TEXT NOT NULL, `describe` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `create_type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `can_get_image` INTEGER NOT NULL, `scenario` TEXT NOT NULL, `name` TEXT NOT NULL, `card_num` INTEGER NOT NULL, `personality` TEXT NOT NULL, `point` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `is_collect` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `background` TEXT NOT NULL, `background_img` TEXT NOT NULL, `chat_name` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `chat_gender` INTEGER NOT NULL, `chat_dec` TEXT NOT NULL, `category` INTEGER NOT NULL, `creator_id` INTEGER NOT NULL, `creator_name` TEXT NOT NULL, `tag_list` TEXT NOT NULL, `roles_detail` TEXT NOT NULL, `card_list` TEXT NOT NULL, PRIMARY KEY(`cache_id`))"
        )
        // Room's bookkeeping table holds a single row, keyed by id 42, that stores the schema
        // identity hash.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE rewrites that one row, so running createAllTables again still leaves a
        // single row with the current hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20c0139d50455efa1997e505fc931f10')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `group_info`")
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected columns follow the CREATE TABLE order. LinkedHashMap keeps that order for
        // the failure message, while the comparison itself matches columns by name.
        val _columnsGroupInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are name, declared type, NOT NULL, primary-key position and default.
        // Position 1 marks cache_id as the first and only key column, and no column has a default.
        _columnsGroupInfo.put("cache_id", TableInfo.Column("cache_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("group_name", TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("group_avatar", TableInfo.Column("group_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("describe", TableInfo.Column("describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("cover_image", TableInfo.Column("cover_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // A declared type that differs from the live table, for example TEXT where INTEGER is
        // expected, makes the two descriptions unequal.
        _columnsGroupInfo.put("create_type", TableInfo.Column("create_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("intimacy_value", TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put(
            "can_get_image",
            TableInfo.Column("can_get_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        _columnsGroupInfo.put("scenario", TableInfo.Column("scenario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("card_num", TableInfo.Column("card_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("personality", TableInfo.Column("personality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("point", TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("gender", TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("is_collect", TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("collect_num", TableInfo.Column("collect_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("background", TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("background_img", TableInfo.Column("background_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("chat_name", TableInfo.Column("chat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("chat_gender", TableInfo.Column("chat_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("chat_dec", TableInfo.Column("chat_dec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("creator_id", TableInfo.Column("creator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("creator_name", TableInfo.Column("creator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("tag_list", TableInfo.Column("tag_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("roles_detail", TableInfo.Column("roles_detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // This is the 30th column, and it closes the set that must mirror createAllTables.
        _columnsGroupInfo.put("card_list", TableInfo.Column("card_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The entity declares no foreign keys and no indices, so both expected sets stay empty.
        // Any index or foreign key found on the live table would make the descriptions differ.
        val _foreignKeysGroupInfo: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesGroupInfo: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoGroupInfo: TableInfo = TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo)
        // Reads the table as it exists on this connection, from SQLite's own schema information.
        val _existingGroupInfo: TableInfo = TableInfo.read(connection, "group_info")
        // A table that is missing entirely reads back with no columns, so it fails this check too.
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
            // The message names the table and entity class and prints the expected and found
            // descriptions, so a mismatch can be traced column by column.
            return RoomOpenDelegate.ValidationResult(false, "group_info(com.tellevia.talky.db.group.GroupProfile).\n" + " Expected:\n" + _infoGroupInfo + "\n" + " Found:\n" + _existingGroupInfo)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
