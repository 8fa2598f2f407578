package unnamed

import androidx.lifecycle.lifecycleScope

/** After the check-in ad: an earned reward checks in doubled, else the failure is shown. */
class RewardCallback(private val dialog: DailyCheckDialog, @Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (earned) dialog.launchSafety(dialog.lifecycleScope) { dialog.getEnergy(true) }
        else dialog.showToast(dialog.getString(com.funnyai.chatplay.R.string.energy_fetch_failed))
    }
}
