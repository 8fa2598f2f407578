/*
 * Waits one millisecond, then emits on secondaryEvents the tabs that runSafely returns for a
 * TabsRequest, or an empty list when that result is null.
 */
package unnamed

import com.tellevia.talky.bean.Tab
import kotlinx.coroutines.delay

class CenterTabsCoroutine(val viewModel: CenterViewModel) : suspend (SafeCoroutine<*>) -> Unit {
    override suspend fun invoke(scope: SafeCoroutine<*>) {
        delay(1L)
        viewModel.secondaryEvents.emit(
            CoroutineHelper.runSafely(Long.MAX_VALUE, TabsRequest()) as List<Tab>? ?: emptyList()
        )
    }
}
