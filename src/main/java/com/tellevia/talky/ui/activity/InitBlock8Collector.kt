package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectReplaceMessages(note: TalkActivity) {
    delay(1)
    val lx = note.vm2.replaceMessageFlow
    // One ReplaceMessagesCollector handles every value emitted by replaceMessageFlow.
    collectFlow(lx, ReplaceMessagesCollector(null, note))
}
