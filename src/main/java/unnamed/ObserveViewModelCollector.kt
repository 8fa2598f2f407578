/*
 * After a one-millisecond suspension, collects the fragment view model's channel and hands each
 * newest value to ObserveBlock.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class ObserveViewModelCollector(
    private val viewModel: FreshGroup1Fragment
) {
    /**开启协程收集值*/
    suspend fun CallbackCoroutine.invoke() {
        delay(1)
        viewModel.getViewModel().getChannel().collectLatest(
            ObserveBlock(
                viewModel
            )
        )
    }
}
