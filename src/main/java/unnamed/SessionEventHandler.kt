/*
 * Handles a session result. It sets state 3, marks the chat event consumed and emits the pending
 * event with the loading message's id. Codes 0 and -1 then handle the text, and -1 is also
 * reported.
 */
package unnamed

class SessionEventHandler(
    private val sessionController: TalkViewModel,
    private val chatState: ChatEvent,
    private val sessionArgs: LoadingMessage
) : SuspendFunction2<Int, String, Unit> {
    override fun invoke(intValue: Int, s: String) {
        sessionController.stateHolder.set(3)
        chatState.consumed = true
        val pendingEvent = sessionController.pendingEvent
        pendingEvent.id = sessionArgs.id
        sessionController.events.emit(pendingEvent)
        when (intValue) {
            0 -> { sessionController.handleText(s) }
            -1 -> {
                sessionController.handleText(s)
                EventLogger.report(-1)
            }
        }
    }
}
