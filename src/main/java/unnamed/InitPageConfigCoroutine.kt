/*
 * Waits 1 ms and then forwards every merged-image URL the preview view model emits to
 * onMergedImageResult.
 */
package unnamed

import com.tellevia.talky.ui.activity.MakePreviewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

object InitPageConfigCoroutine {
        suspend fun run(scope: CallbackCoroutine, activity: MakePreviewActivity) {
            delay(1)
            // collectLatest cancels a still-running handler when a newer value arrives, and it
            // suspends for as long as the flow keeps emitting.
            activity.viewModel.mergedCharacterImageUrl
                .collectLatest { result -> activity.onMergedImageResult(result) }
        }
}
