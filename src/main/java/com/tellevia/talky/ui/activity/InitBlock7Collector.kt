package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectGroupProfile(note: TalkActivity) {
    delay(1)
    val lx = note.vm2.groupProfileFlow
    // GroupProfileBinder gets a null first argument; it handles each groupProfileFlow value.
    val p1 = GroupProfileBinder(null, note)
    collectFlow(lx, p1)
}
