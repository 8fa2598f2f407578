/*
 * Returns the scene field of the row at offset, or 0 if there is none.
 */
package unnamed

import com.tellevia.talky.db.scene.SceneDatabase

fun getSceneIdAt(offset: Int): Int{
    val db = SceneDatabase.getInstance()
    return db.sceneDao().get(offset)?.scene ?: 0
}
