package unnamed

import com.tellevia.talky.db.scene.SceneEntity

/**
 * Scene storage: saving suspends and returns a Long, while positional lookup does not suspend.
 */
interface SceneDataSource {
    suspend fun saveScene(scene: SceneEntity): Long

    fun get(position: Int): SceneEntity
}
