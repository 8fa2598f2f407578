package unnamed

import com.tellevia.talky.ui.activity.TaskActivity
import kotlinx.coroutines.CoroutineScope

/** The invite task: shares the user's invite text once the invite info is loaded. */
class TaskInviteCoroutine(private val activity: TaskActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShareManager.requestInviteInfo()?.join()
        ShareManager.shareInfo?.shareContent?.let { activity.shareText(it) }
    }
}
