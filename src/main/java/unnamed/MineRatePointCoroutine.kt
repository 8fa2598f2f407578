/*
 * After a one-second pause, requests the evaluation reward for the given point and shows the
 * returned flash amount, or 0 if the response or its data is missing. It then refreshes the user.
 * Both branches do the same work.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

internal suspend fun ProfileFragment.ratePoint(point: Int) {
    delay(1000)
    // Claim the reward only once the fragment is resumed again.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        lifecycle.whenResumed {
            val res = ApiClients.primaryApi.getPoint("evaluation", "$point")
            val newFlash = res?.data?.flash ?: 0
            showToast(getString(R.string.reward_success, newFlash))
            AppUserManager.refreshUser()
        }
    } else {
        val res = ApiClients.primaryApi.getPoint("evaluation", "$point")
        val newFlash = res?.data?.flash ?: 0
        showToast(getString(R.string.reward_success, newFlash))
        AppUserManager.refreshUser()
    }
}
