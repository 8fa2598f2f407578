/*
 * Handles a moment push for the active bot and message only once. It cancels any pending job for
 * that message, runs the generation request and animates the progress before adding the returned
 * images.
 */
package unnamed

import com.tellevia.talky.http.model.ApiResponse

class MomentGenerationCoroutine(
    val fragment: MomentDoingFragment
) {
    suspend fun invokeSuspend(push: MomentPush) {
        // Pushes for another bot, or for a task id that differs from the current message count,
        // are ignored.
        if (fragment.viewModel().getCurrentBotId() != push.botId || push.taskId != fragment.messageCount()) {
            return
        }

        with(fragment.viewModel().state()) {
            reset()
            // The finished flag, read with false as its default, keeps a repeated push for the
            // same message from running twice.
            if (finished[fragment.messageCount(), false]) {
                return
            }
            finished.put(fragment.messageCount(), true)
            jobs.remove(fragment.messageCount())
                ?.cancel()
            val fragment = this@MomentGenerationCoroutine.fragment
            // Long.MAX_VALUE as the limit leaves the request effectively without a deadline.
            val result = withTimeout(Long.MAX_VALUE, GenerationTask(null, fragment))
            // A null response or null data gives an empty list, so the animation still runs.
            val apiResponse = result as ApiResponse<List<MomentImage>>?
            val list = apiResponse?.getData() ?: emptyList()

            fragment.animateProgress(
                backProgress = 1000L,
                duration = 1000,
                onApply = AddMomentImagesTask(fragment, list)
            )
        }
    }
}
