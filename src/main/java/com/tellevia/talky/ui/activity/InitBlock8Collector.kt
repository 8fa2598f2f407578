package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectReplaceMessages(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.messageListFlow
    // The activity's replaceMessages handles every value emitted by replaceMessageFlow.
    collectFlow(lx) { note.replaceMessages(it) }
}
