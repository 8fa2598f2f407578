/*
 * After a one-second delay, claims the evaluation reward for the level, toasts the amount,
 * refreshes the user and sets loginExpiredShown. If the activity is not resumed by then,
 * RatePointWhenResumedCoroutine does that work under whenResumed and this returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import com.tellevia.talky.ui.activity.TaskActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

class RatePointCoroutine(
    private val level: Int,
    private val activity: TaskActivity
) {

    suspend fun run() {
        delay(1000L)
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.lifecycle.whenResumed {
                RatePointWhenResumedCoroutine(level, activity).run()
            }
            return
        }
        val energy = ApiClients.primaryApi.getPoint("evaluation", level.toString())?.data
        // A missing response or data shows 0 in the toast.
        activity.showToast(activity.getString(R.string.reward_success, energy?.flash ?: 0))
        AppUserManager.refreshUser()
        activity.loginExpiredShown.set(true)
        // Only this resumed path waits for loadJob to finish.
        activity.loadJob?.join()
    }
}
