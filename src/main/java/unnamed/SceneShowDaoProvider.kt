package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.scene.SceneShow

/**
 * Builds the SceneShow DAO of a SceneDatabase on first use.
 */
class SceneShowDaoProvider(private val database: RoomDatabase) : () -> SceneTalkCallback {
    override fun invoke(): SceneTalkCallback = SceneShowDaoImpl(database)
}

/**
 * Room DAO of the SceneShow table: whether the scenario dialog was already shown for a bot.
 */
class SceneShowDaoImpl(private val __db: RoomDatabase) : SceneTalkCallback {
    private val __insertAdapterOfSceneShow = object : EntityInsertAdapter<SceneShow>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `SceneShow` (`bot_id`,`is_show`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SceneShow) {
            statement.bindLong(1, entity.botId.toLong())
            statement.bindLong(2, if (entity.isShow) 1L else 0L)
        }
    }

    override suspend fun insert(scene: SceneShow) {
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfSceneShow.insert(_connection, scene) }
    }

    /** False for a bot without a row. */
    override fun isSceneReady(index: Int): Boolean = performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT is_show FROM SceneShow WHERE bot_id = ?")
        try {
            _stmt.bindLong(1, index.toLong())
            _stmt.step() && _stmt.getLong(0) != 0L
        } finally {
            _stmt.close()
        }
    }
}
