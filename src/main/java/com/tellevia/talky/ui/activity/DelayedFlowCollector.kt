/*
 * Suspends one millisecond, then passes the message flow and an observer-starting callback to
 * collectFlow.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.delay
import unnamed.collectFlow

private suspend fun TalkActivity.delayedMessageCollect() {
    delay(1)
    chatViewModel.messageFlow.collectFlow { chatViewModel.startMessageObserver() }
}
