package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectInputState(note: TalkActivity) {
    delay(1)
    val lx = note.vm2.inputStateFlow
    // InputStateUpdater gets a null first argument; it handles each inputStateFlow value.
    collectFlow(lx, InputStateUpdater(null, note))
}
