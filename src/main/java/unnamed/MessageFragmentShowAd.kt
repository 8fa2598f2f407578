/*
 * Waits up to 16 seconds for a chat reward ad to load and shows a failure toast on timeout.
 * Otherwise it shows the ad and claims energy from its callback.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun MessageFragment.showAd() {
    val defer = withTimeoutOrNull(16_000L) {
        // This is a child job, so the timed block cannot finish before these 2 seconds have
        // passed.
        val getFlashJob = launch { delay(2000) }
        val loaded = RewardHelper.requestRewardAd(AdType.CHAT)
        loaded?.join()
        true
    } ?: false
    if (!defer) {
        showToast(getString(R.string.energy_fetch_failed))
        return
    } else {
        RewardHelper.showRewardAd(AdType.CHAT, requireActivity()) {
            lifecycleScope.launch {
                claimEnergy()
            }
        }
    }
}
