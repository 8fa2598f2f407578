package unnamed

import com.tellevia.talky.ui.activity.TaskActivity

/** When a task list load ends, either way, the loading state goes away. */
class TaskLoadFinishedListener(private val activity: TaskActivity) : (Unit?) -> Unit {
    override fun invoke(result: Unit?) = activity.dismissLoading()
}
