/*
 * Waits one millisecond, then hands the activity's current pageConfig value to collectFlow, with a
 * MakePreviewBinder's invoke as the handler.
 */
package unnamed

import com.tellevia.talky.ui.activity.MakePreviewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class MakePreviewInitPageConfigCoroutine(
    val activity: MakePreviewActivity
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        delay(1L)
        collectFlow(activity.viewModel.pageConfig.value, MakePreviewBinder(activity)::invoke)
    }
}
