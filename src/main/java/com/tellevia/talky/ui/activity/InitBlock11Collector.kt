package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectInputState(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.inputStateFlow
    // Each inputStateFlow value goes to the activity's updateInputState.
    collectFlow(lx) { note.updateInputState(it) }
}
