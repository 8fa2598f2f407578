package unnamed

import com.tellevia.talky.db.scene.SceneShow

interface SceneTalkCallback {
        /**
         * Stores whether the scenario dialog was shown for the bot; a bot's row is replaced.
         */
        suspend fun insert(scene: SceneShow)
        fun isSceneReady(index: Int): Boolean
    }
