package com.tellevia.talky.ui.activity

import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectPrependMessages(note: TalkActivity) {
    delay(1)
    val lx = note.vm2.prependMessageFlow
    // One PrependMessagesCollector handles every value emitted by prependMessageFlow.
    collectFlow(lx, PrependMessagesCollector(null, note))
}
