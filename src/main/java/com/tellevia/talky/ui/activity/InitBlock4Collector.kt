package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectScenes(note: TalkActivity) {
    delay(1)
    val x = note.chatViewModel.uiStateFlow
    // One ScenesDialogLauncher is created and handles every value from uiStateFlow.
    val x1 = ScenesDialogLauncher(note)
    collectFlow(x, x1::invoke)
}
