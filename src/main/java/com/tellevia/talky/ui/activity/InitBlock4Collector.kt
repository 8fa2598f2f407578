package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectScenes(note: TalkActivity) {
    delay(1)
    val x = note.chatViewModel.scenesFlow
    // One ScenesDialogLauncher is created and handles every value from scenesFlow.
    val x1 = ScenesDialogLauncher(null, note)
    collectFlow(x, x1)
}
