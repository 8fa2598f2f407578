/*
 * After a 1 ms pause, collects the activity's state flow; each new state cancels the collector
 * still running for the previous one.
 */
package unnamed

import com.tellevia.talky.ui.activity.group.GroupExistActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun observeGroupExist(activity: GroupExistActivity) {
    delay(1)
    activity.viewModel.stateFlow.collectLatest(GroupExistStateCollector(activity))
}
