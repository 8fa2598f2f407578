package unnamed

class MomentStateCollector(private val navigator: MomentCheckNavigator) {
    // Resets the generating state when the push belongs to the current bot
    fun collect(push: MomentPush) {
        if (push.botId == navigator.viewModel.botId) {
            navigator.viewModel.momentEvents()
                .generating.post(MomentGeneratingState(false))
        }
    }
}
