/*
 * Wraps a TalkViewModel, forwarding the LaunchUtils calls to it, and refreshes the count of moment
 * tasks. refreshGeneratingCount starts CheckCountTask in the view model's scope, which asks
 * primaryApi for the count with limit and emits it to tasks, first marking generation as active
 * when the count is positive.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import android.util.SparseBooleanArray
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext
import java.util.LinkedHashMap

class MomentTaskManager(
    val limit: Int,
    val viewModel: TalkViewModel,
    val tasks: MutableTaskFlow
) : LaunchUtils {

    val selectedItems = LinkedHashMap<Any, Any?>()
    private val checkedState = SparseBooleanArray()

    override fun clearState() = viewModel.clearState()
    override fun sendEvent(event: String) = viewModel.sendEvent(event)
    override fun release() = viewModel.release()

    internal class CheckCountTask(private val manager: MomentTaskManager) {
        suspend fun execute() {
            val flow = manager.tasks
            delay(1)
            // A response without data or num ends the task without emitting anything.
            val count = ApiClients.primaryApi.getMomentTaskCount(manager.limit).data?.num ?: return
            if (count > 0) flow.update(MomentGeneratingState(true))
            flow.emit(MomentCount(count))
        }
    }

    fun refreshGeneratingCount() {
        val scope = viewModel.viewModelScope
        val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) { CheckCountTask(this@MomentTaskManager).execute() }
    }
}
