/*
 * Same reward claim as RatePointCoroutine's resumed path, run once the activity is resumed; a
 * missing amount shows 0, and loadJob is not joined.
 */
package unnamed

import com.tellevia.talky.ui.activity.TaskActivity
import com.funnyai.chatplay.R

class RatePointWhenResumedCoroutine(private val level: Int, private val activity: TaskActivity) {

    suspend fun run() {
        val apiResponse = ApiClients.primaryApi.getPoint("evaluation", level.toString())
        val energy = apiResponse?.data
        activity.showToast(activity.getString(R.string.reward_success, energy?.flash ?: 0))
        AppUserManager.refreshUser()
        activity.loginExpiredShown.set(true)
    }
}
