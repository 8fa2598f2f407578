/*
 * Room open delegate for a database that holds one table, group_build, keyed by role_group_id.
 * Room calls createAllTables on a fresh database, onPreMigrate before migrations, onOpen once the
 * database is open, and onValidateSchema to compare the stored table with the expected layout. The
 * column list in createAllTables and the one in onValidateSchema describe the same table, so
 * editing one without the other makes validation fail.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tellevia.talky.db.group.generate.GroupDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * The first hash string is the one createAllTables writes into room_master_table; the two must
 * stay equal.
 */
class GroupDatabaseOpenDelegate(val database: GroupDatabase_Impl) : RoomOpenDelegate(256, "98930e6c260719afadacdd960a6c67ed", "9c237e9ec69128fb305f047dc9d49ca6") {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `group_build` (`role_group_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `describe` TEXT NOT NULL, `background` TEXT NOT NULL, `relationship` TEXT NOT NULL, `category` INTEGER NOT NULL, `group_avatar` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `nsfw` INTEGER NOT NULL, `create_type` INTEGER NOT NULL, `opening_guests` TEXT NOT NULL, `image_list` TEXT NOT NULL, `roles_detail` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`role_group_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single identity row even if this statement runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98930e6c260719afadacdd960a6c67ed')")
    }

    override fun dropAllTables(db: SQLiteConnection) {
        // Only group_build is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `group_build`")
    }

    override fun onCreate(db: SQLiteConnection) {
    }

    override fun onOpen(internalDB: SQLiteConnection) {
        val i = GroupDatabase_Impl.VERSION
        // Hands the open connection to the database's invalidation tracker on every open.
        database.initInvalidationTracker(internalDB)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val hashMap = LinkedHashMap<String, TableInfo.Column>()
        // Arguments are the name, the declared type, NOT NULL, and the primary key position (1
        // only for role_group_id, 0 elsewhere), with no default value.
        hashMap.put("role_group_id", TableInfo.Column("role_group_id", "INTEGER", true, 1, null, 1))
        hashMap.put("group_name", TableInfo.Column("group_name", "TEXT", true, 0, null, 1))
        hashMap.put("describe", TableInfo.Column("describe", "TEXT", true, 0, null, 1))
        hashMap.put("background", TableInfo.Column("background", "TEXT", true, 0, null, 1))
        hashMap.put("relationship", TableInfo.Column("relationship", "TEXT", true, 0, null, 1))
        hashMap.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, 1))
        hashMap.put("group_avatar", TableInfo.Column("group_avatar", "TEXT", true, 0, null, 1))
        hashMap.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, 1))
        hashMap.put("nsfw", TableInfo.Column("nsfw", "INTEGER", true, 0, null, 1))
        hashMap.put("create_type", TableInfo.Column("create_type", "INTEGER", true, 0, null, 1))
        hashMap.put("opening_guests", TableInfo.Column("opening_guests", "TEXT", true, 0, null, 1))
        hashMap.put("image_list", TableInfo.Column("image_list", "TEXT", true, 0, null, 1))
        hashMap.put("roles_detail", TableInfo.Column("roles_detail", "TEXT", true, 0, null, 1))
        hashMap.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, 1))
        val hashSet = LinkedHashSet<TableInfo.ForeignKey>()
        val hashSet2 = LinkedHashSet<TableInfo.Index>()
        // The expected table has no foreign keys or indices, so an index added to the real table
        // also fails the comparison.
        val tableInfo = TableInfo("group_build", hashMap, hashSet, hashSet2)
        val tableInfoA = TableInfo.read(connection, "group_build")
        // A mismatch reports both layouts in the message; an exact match returns a valid result
        // with no message.
        return if (tableInfo != tableInfoA) RoomOpenDelegate.ValidationResult(false, "group_build(com.tellevia.talky.db.group.generate.GroupCreate).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA) else RoomOpenDelegate.ValidationResult(true, null)
    }
}
