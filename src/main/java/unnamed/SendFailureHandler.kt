package unnamed

/** A send that threw: the user's line is marked failed (tap to remove) and the loading row goes away. */
class SendFailureHandler(
    private val viewModel: TalkViewModel,
    private val message: ChatMessage,
    private val loading: LoadingMessage,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        message.failed = true
        viewModel.messageBus.post(message)
        viewModel.pendingItem = loading
        viewModel.messageBus.post(loading)
    }
}
