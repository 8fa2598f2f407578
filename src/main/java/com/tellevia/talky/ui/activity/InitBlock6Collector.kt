package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectRoleInfo(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.roleInfoFlow
    // Each roleInfoFlow value goes to the activity's bindRoleInfo.
    collectFlow(lx) { note.bindRoleInfo(it) }
}
