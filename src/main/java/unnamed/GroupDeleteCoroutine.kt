/*
 * Waits 1 ms, calls groupDao.fetchPage with the view model's groupId, and then finishes the
 * activity. If that call throws, the activity is not finished.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupDatabase
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import kotlinx.coroutines.delay

class GroupDeleteCoroutine(private val activity: GroupExistActivity) : suspend (SafeCoroutine<Unit>) -> Unit {
    override suspend fun invoke(coroutine: SafeCoroutine<Unit>) {
        delay(1)
        GroupDatabase.groupDao.fetchPage(activity.viewModel.groupId)
        activity.finish()
    }
}
