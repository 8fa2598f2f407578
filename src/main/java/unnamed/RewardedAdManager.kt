package unnamed

import com.google.android.gms.ads.rewarded.RewardedAd

/** Holds the one loaded, not yet shown rewarded ad of a placement. */
class RewardedAdManager {
    var adHolder: LoadedRewardedAd? = null
}

class LoadedRewardedAd(val ad: RewardedAd, val loadedAt: Long)
