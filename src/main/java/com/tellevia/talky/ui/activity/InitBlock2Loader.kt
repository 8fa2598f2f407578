package com.tellevia.talky.ui.activity

import unnamed.EventFlows
import unnamed.collectFlow
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
suspend fun collectSelection(note: TalkActivity) {
    delay(1)
    // Selection events come from the shared EventFlows, not from this activity's chatViewModel.
    val j1 = EventFlows.flow
    collectFlow(j1) { note.markSelectedImages(it as List<Number>) }
}
