/*
 * Starts the moment image animation at most once per message count, and only when the first loaded
 * moment belongs to that count.
 */
package unnamed

// Handles the results observed from MomentDoingFragment's view model.
class MomentDoingObserveSuspend(
    private val fragment: MomentDoingFragment
) : suspend (MomentResult) -> Unit {
    override suspend fun invoke(momentResult: MomentResult) {
        if (momentResult is MomentOk) {
            val momentsList = momentResult.moments
            // An empty list gives null, and nothing happens.
            val firstMoment = CollectionUtils2.firstOrNull(momentsList)
            if (firstMoment != null) {
                val messageCount = fragment.messageCount
                val taskId = firstMoment.taskId
                // Example: messageCount 4 and first taskId 4 with no flag set start the animation.
                // The flag is set first, so a later identical emission skips it.
                if (taskId != null && messageCount == taskId && !fragment.talkViewModel.state.flags.get(fragment.messageCount, false)) {
                    fragment.talkViewModel.state.flags.put(fragment.messageCount, true)
                    val appender = MomentImagesAppender(fragment, momentsList)
                    fragment.animateProgress(500L, 1000, appender)
                }
            }
        }
    }
}
