package unnamed

import com.tellevia.talky.db.scene.SceneShow
import com.tellevia.talky.ui.activity.TalkActivity

interface SceneTalkCallback {
        /**
         * The result is untyped, so callers must check what comes back.
         */
        fun loadScene(scene: SceneShow, launcher: TalkActivity.ScenesDialogLauncher): Any?
        fun isSceneReady(index: Int): Boolean
    }
