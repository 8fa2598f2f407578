/*
 * Uses the shared scene database to check three things. A second saveScene for a bot replaces the
 * first, a bot never saved reads as null, and the shown flag stays false until a SceneShow row
 * with true is inserted.
 */
package com.tellevia.talky.db

import com.tellevia.talky.db.scene.SceneDatabase
import com.tellevia.talky.db.scene.SceneEntity
import com.tellevia.talky.db.scene.SceneShow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scenario picked per bot, and the once-per-bot scenario dialog flag. */
@RunWith(RobolectricTestRunner::class)
class SceneDatabaseTest {

    @Test
    fun chosenSceneAndShownFlagAreKeptPerBot() = runBlocking {
        val db = SceneDatabase.getInstance()
        db.sceneDao().saveScene(SceneEntity(7, 3))
        // Same bot 7: the read below gives 5, so the later save is the one returned.
        db.sceneDao().saveScene(SceneEntity(7, 5))
        assertEquals(5, db.sceneDao().get(7)?.scene)
        assertNull(db.sceneDao().get(8))
        // With no SceneShow row for bot 7, isSceneReady is false.
        assertFalse(db.sceneShowDao().isSceneReady(7))
        db.sceneShowDao().insert(SceneShow(7, true))
        assertTrue(db.sceneShowDao().isSceneReady(7))
    }
}
