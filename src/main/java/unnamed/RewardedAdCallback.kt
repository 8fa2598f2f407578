/*
 * Turns an ad load callback into a result for a suspended caller: a failed load resumes it with
 * false. A successful load stores the ad and its load time on the manager, then resumes with true.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RewardedAdCallback(
    val adHolder: RewardedAdManager,
    val continuation: CancellableContinuation<Boolean>,
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(false)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // Stored before resuming, so the resumed caller already sees the new ad.
        adHolder.adHolder = LoadedRewardedAd(ad, System.currentTimeMillis())
        continuation.resume(true)
    }
}
