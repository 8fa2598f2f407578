package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectGroupProfile(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.groupProfileFlow
    // Each groupProfileFlow value goes to the activity's bindGroupProfile.
    collectFlow(lx) { note.bindGroupProfile(it) }
}
