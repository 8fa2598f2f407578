/*
 * Starts generating moment images by posting the list items with style 0, num 2 and
 * generator.limit as role_id. On success it updates the user's energy from surplus, refreshes the
 * generating count and signals that generation is running. It then makes sure one active tracking
 * job exists per taskId before emitting MomentGenerate. If the response has no data, it returns
 * without emitting anything.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.MomentContent
import com.tellevia.talky.bean.MomentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext

class MomentStartGenerateCoroutine(private val moments: List<ListItemParams>, private val generator: MomentTaskManager) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val emitter = generator.tasks
        // Enabled items map to 1 and all others to 2; for example, three items with the second
        // disabled give 1, 2, 1.
        val momentsList = moments.map { MomentContent(it.columns, if (it.isEnabled) 1 else 2) }
        val momentInfo = TalkyApi.postMomentImage(mapOf("chat_content" to momentsList, "style" to 0, "num" to 2, "role_id" to generator.limit))
        val data: MomentInfo = momentInfo.data ?: return
        AppUserManager.updateUserEnergy(data.surplus)
        val taskId = data.taskId
        val viewModel = generator
        viewModel.refreshGeneratingCount()
        emitter.tryEmit(MomentGeneratingState(true))

        val selectedItems = viewModel.selectedItems
        // A new job starts only when no active SafeCoroutine is stored for taskId. A finished job
        // or a value of another type is replaced.
        if ((selectedItems[taskId] as? SafeCoroutine<*>)?.isActive != true) {
            val viewModelScope = viewModel.viewModel.viewModelScope
            // The job's context comes from viewModelScope, so it is cancelled together with the
            // view model.
            val job = SafeCoroutine<Unit>(viewModelScope.newCoroutineContext(viewModelScope.coroutineContext))
            job.start(CoroutineStart.DEFAULT, job, GenerateTaskCoroutine(null, taskId, viewModel))
            job.callbacks.add(GenerateTaskCallbackListener(viewModel, taskId))
            selectedItems[taskId] = job
        }

        // This comes after the generating-state emission, so collectors see that state before the
        // task itself. Unlike tryEmit, emit may suspend.
        emitter.emit(MomentGenerate(taskId, moments))
    }
}
