/*
 * Runs TaskActivity's share task under a 10-second timeout. It waits for invite info, shares its
 * content, and pauses one second. It then claims the share reward, shows the granted flash amount,
 * and refreshes the task list and the user. If the activity is not resumed after the pause, the
 * reward waits until it is, and that wait counts toward the timeout. A timeout or missing share
 * info ends the task with no reward. TaskShareCoroutine runs it and ignores its scope.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import com.tellevia.talky.ui.activity.TaskActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun TaskActivity.share() = withTimeoutOrNull(10000) {
    val activity = this@share
    ShareManager.requestInviteInfo()?.join()
    val shareInfo = ShareManager.shareInfo ?: return@withTimeoutOrNull
    shareText(shareInfo.shareContent)
    delay(1000)
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        lifecycle.whenResumed {
            // 发放奖励
            val response = ApiClients.primaryApi.getPoint("share", null)
            val energy = response?.data
            activity.showToast(
                activity.getString(
                    R.string.reward_success, energy?.flash ?: 0
                )
            )
            activity.requestTask(false)
            AppUserManager.refreshUser()
        }
        return@withTimeoutOrNull
    }
    // 发放奖励
    val response = ApiClients.primaryApi.getPoint("share", null)
    val energy = response?.data
    activity.showToast(
        activity.getString(
            R.string.reward_success, energy?.flash ?: 0
        )
    )
    activity.requestTask(false)
    AppUserManager.refreshUser()
}

/** The share task as TaskClickHandler launches it. */
class TaskShareCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Any?, private val activity: TaskActivity) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.share()
    }
}
