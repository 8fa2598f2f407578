package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectPrependMessages(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.newMessagesFlow
    // The activity's prependMessages handles every value emitted by prependMessageFlow.
    collectFlow(lx) { note.prependMessages(it) }
}
