/*
 * Creates, drops, opens and validates the Room schema for two tables, Scene and SceneShow, each
 * keyed by a non-null integer bot_id. createAllTables also stores the identity hash in
 * room_master_table. onValidateSchema builds the expected TableInfo for each table and compares it
 * with what it reads from the connection. It stops at the first table that differs and returns a
 * failed result that names that table.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tellevia.talky.db.scene.SceneDatabase_Impl

class SceneDatabaseOpenDelegate(val database: SceneDatabase_Impl) :
        RoomOpenDelegate(888, "7d768d3f2a017791691d5f59d5cbcf8b", "0cd200568dc04bfada6feeb1a4a86304") {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`bot_id` INTEGER NOT NULL, `scene` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SceneShow` (`bot_id` INTEGER NOT NULL, `is_show` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row under the fixed id, so running creation again overwrites
        // the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d768d3f2a017791691d5f59d5cbcf8b')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped, and room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `Scene`")
        connection.execSQL("DROP TABLE IF EXISTS `SceneShow`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Each opened connection is handed to the database's invalidation tracker.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are removed from the connection before any migration steps run.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsScene: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // The fourth argument is the primary-key position: 1 makes bot_id the only key column, and
        // the 0 on scene keeps it out of the key.
        _columnsScene.put("bot_id", TableInfo.Column("bot_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScene.put("scene", TableInfo.Column("scene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScene: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesScene: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoScene: TableInfo = TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene)
        val _existingScene: TableInfo = read(connection, "Scene")
        // Any difference in columns, foreign keys or indices fails validation. Because Scene is
        // checked first, a mismatch there returns before SceneShow is read.
        if (_infoScene != _existingScene) {
            return RoomOpenDelegate.ValidationResult(false, ("Scene(com.tellevia.talky.db.scene.SceneEntity).\n"
                    + " Expected:\n" + _infoScene + "\n"
                    + " Found:\n" + _existingScene))
        }
        val _columnsSceneShow: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsSceneShow.put("bot_id", TableInfo.Column("bot_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneShow.put("is_show", TableInfo.Column("is_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSceneShow: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSceneShow: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSceneShow: TableInfo = TableInfo("SceneShow", _columnsSceneShow, _foreignKeysSceneShow, _indicesSceneShow)
        val _existingSceneShow: TableInfo = read(connection, "SceneShow")
        if (_infoSceneShow != _existingSceneShow) {
            return RoomOpenDelegate.ValidationResult(false, ("SceneShow(com.tellevia.talky.db.scene.SceneShow).\n"
                    + " Expected:\n" + _infoSceneShow + "\n"
                    + " Found:\n" + _existingSceneShow))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
