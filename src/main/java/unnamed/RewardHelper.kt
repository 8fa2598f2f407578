package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads and shows rewarded ads per placement. The ad only reports the reward; the caller claims
 * it from the server.
 */
object RewardHelper {
    private val managers = AdType.entries.associateWith { RewardedAdManager() }

    /** Starts loading the placement's ad; null when one is already loaded or the placement is off. */
    fun requestRewardAd(type: AdType): Job? {
        val manager = managers.getValue(type)
        val unitId = AppSettings.rewardConfig2?.let(type.unitId)
        if (manager.adHolder != null || unitId.isNullOrBlank()) return null
        return AppScopes.appScope.launch(Dispatchers.Main) {
            suspendCancellableCoroutine<Boolean> { cont ->
                RewardedAd.load(PreferencesOwner.context, unitId, AdRequest.Builder().build(), RewardedAdCallback(manager, cont))
            }
        }
    }

    /** Shows the loaded ad once: [onResult] gets true when the reward is earned, false when no ad could show. */
    fun showRewardAd(type: AdType, activity: Activity, onResult: (Boolean) -> Any?) {
        val ad = managers.getValue(type).run { adHolder.also { adHolder = null } }?.ad
            ?: run { onResult(false); return }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: AdError) { onResult(false) }
        })
        ad.show(activity) { onResult(true) }
    }
}
