package unnamed

import com.tellevia.talky.ui.activity.MakePreviewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class MakePreviewInitPageConfigCoroutine(
    val activity: MakePreviewActivity
) : suspend (SafeCoroutine<*>) -> Unit {
    override suspend fun invoke(scope: SafeCoroutine<*>) {
        delay(1L)
        // Each value emitted by the page config flow is passed to a MakePreviewBinder for this
        // activity.
        collect(
            activity.viewModel.pageConfig.value as Flow<*>,
            MakePreviewBinder(activity)
        )
    }
}
