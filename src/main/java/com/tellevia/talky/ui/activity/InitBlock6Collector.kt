package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectRoleInfo(note: TalkActivity) {
    delay(1)
    val lx = note.vm2.roleInfoFlow
    // RoleInfoBinder gets a null first argument; it handles each roleInfoFlow value.
    val l1 = RoleInfoBinder(null, note)
    collectFlow(lx, l1)
}
