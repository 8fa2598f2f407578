/*
 * Room data access for the Scene table. A write saves a bot's scene number inside a transaction,
 * and a blocking read gets it back by bot id.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.scene.SceneEntity

/**
 * Room DAO of the Scene table (the scenario chosen per bot, key bot_id).
 */
class SceneDaoImpl(private val __db: RoomDatabase) : SceneDataSource {
    private val __insertAdapterOfSceneEntity = object : EntityInsertAdapter<SceneEntity>() {
        // With bot_id as the key, saving again for the same bot replaces its row instead of adding
        // one.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `Scene` (`bot_id`,`scene`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SceneEntity) {
            statement.bindLong(1, entity.botId.toLong())
            statement.bindLong(2, entity.scene.toLong())
        }
    }

    override suspend fun saveScene(scene: SceneEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSceneEntity.insertAndReturnId(_connection, scene)
    }

    /**
     * Blocks the calling thread for a read-only query; the result is cast, so a null result stays
     * null.
     */
    override fun get(botId: Int): SceneEntity? = performBlocking(__db, true, false, SceneByBotIdQuery(botId)) as SceneEntity?
}
