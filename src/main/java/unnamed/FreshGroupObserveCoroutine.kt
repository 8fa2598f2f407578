package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Suspends for 1 ms, then collects eventFlow (and a loaded draft) with a FreshGroup2StateHandler.
 */
fun FreshGroupFragment.observeViewModel(): suspend CoroutineScope.() -> Unit = {
    delay(1L)
    val handler = FreshGroup2StateHandler(this@observeViewModel)
    merge(viewModel.eventFlow.filterIsInstance<RolesUpdate>(), viewModel.draftFlow.map { RolesUpdate.GroupLoaded(it) }).collect { handler.handle(it) }
}
