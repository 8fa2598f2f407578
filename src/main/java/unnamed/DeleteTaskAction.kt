package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The confirmed delete of an image task (TaskClickHandler kind 0): the server drops it, then the list reloads. */
class DeleteTaskAction(private val fragment: ImageTaskFragment, private val taskId: Int) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            runCatching { ApiServiceHolder.api.deleteTask(taskId) }
            fragment.adapter.refresh()
        }
    }
}
