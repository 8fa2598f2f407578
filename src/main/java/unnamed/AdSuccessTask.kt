package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdSuccessTask : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // a two-second delay runs alongside the wait for the ad job
        scope.launch(block = AdSuccessDelayTask())
        val job = RewardHelper.requestRewardAd(AdScene.BUY)
        if (job != null) {
            job.join()
        }
        // Returns true whether or not a load job existed.
        return true
    }
}
