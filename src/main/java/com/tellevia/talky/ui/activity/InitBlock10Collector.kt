/*
 * Waits one millisecond, then passes each messageFlow value to a single MessageCollector bound to
 * this activity.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.delay

suspend fun collectMessages(note: TalkActivity) {
    delay(1)
    val lx = note.chatViewModel.messageFlow
    lx.collect(MessageCollector(note))
}
