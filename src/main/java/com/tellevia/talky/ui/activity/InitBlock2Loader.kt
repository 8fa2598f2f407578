package com.tellevia.talky.ui.activity

import unnamed.EventFlows
import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectSelection(note: TalkActivity) {
    delay(1)
    // Selection events come from the shared EventFlows, not from this activity's vm2.
    val j1 = EventFlows.selectionFlow
    val w1 = SelectionCollector(null, note)
    collectFlow(j1, w1)
}
