package unnamed

import com.tellevia.talky.db.scene.SceneEntity

/**
 * Scene storage (the scene chosen per bot): saving suspends and returns the row id, while the lookup does
 * not suspend and gives null for a bot without a row.
 */
interface SceneDataSource {
    suspend fun saveScene(scene: SceneEntity): Long

    fun get(botId: Int): SceneEntity?
}
