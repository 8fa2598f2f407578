/*
 * Waits up to 16 seconds for the rewarded-ad request to finish, then shows the ad with an
 * AdCallback, or toasts a fetch failure.
 */
package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class ShowAdCoroutine(private val activity: EnergyActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Boolean? = withTimeoutOrNull(16000L, AdSuccessTask())
        // A timeout yields null, which counts as failure.
        if (result ?: false) {
            val reward = AdCallback(activity, 1)
            RewardHelper.showRewardAd(AdScene.BUY, activity, reward)
        } else activity.showToast(activity.getString(R.string.energy_fetch_failed))
    }
}
