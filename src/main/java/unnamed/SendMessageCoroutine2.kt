/*
 * Reloads messages and marks the sent event as sending. If an insert index was found, the event is
 * emitted there. Each loaded event is then emitted, 50 ms apart.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun sendMessage(viewModel: TalkViewModel, sentEvent: ChatEvent, placeholderEvent: ChatEvent) {
    val eventFlow = viewModel.messageFlow

    delay(1)

    val loaded = viewModel.loadMessages(0, false, null)
    val insert = loaded.first
    val events = loaded.second

    sentEvent.isSending = true
    if (insert > -1) {
        sentEvent.index = insert
        placeholderEvent.index = insert
        eventFlow.emit(sentEvent)
    }
    events.forEach {
        eventFlow.emit(it)
        delay(50)
    }
}
