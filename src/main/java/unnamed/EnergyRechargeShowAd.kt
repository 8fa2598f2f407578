/*
 * Loads a normal-mode rewarded ad, then shows it over the dialog's activity. If loading does not
 * finish within 16 seconds, it shows a failure toast instead.
 */
package unnamed

import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class EnergyRechargeShowAd(private val dialog: EnergyRechargeDialog) {
    suspend fun run(): Unit {
        // The scope waits for the launched delay, so success takes at least 2 s; past 16 s the
        // result is null.
        val result = withTimeoutOrNull(16_000L) {
            launch { delay(2000) }
            RewardHelper.requestRewardAd(AdMode.NORMAL)?.join()
            true
        }
        if (result == true) {
            RewardHelper.showRewardAd(
                AdMode.NORMAL,
                dialog.requireActivity(),
                // An earned reward is claimed in the dialog's scope; otherwise the failure is shown.
                FragmentResultHandler(dialog, 0),
            )
        } else {
            dialog.showToast(dialog.getString(R.string.energy_fetch_failed))
        }
    }
}
