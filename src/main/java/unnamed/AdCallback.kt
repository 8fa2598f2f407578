package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.ui.activity.EnergyActivity

/** After a rewarded ad on the energy page: an earned reward is claimed from the server, else the failure shown. */
class AdCallback(private val activity: EnergyActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (earned) activity.launchSafety(activity.lifecycleScope, ShowAdSuspendCoroutine(activity))
        else activity.showToast(activity.getString(com.funnyai.chatplay.R.string.energy_fetch_failed))
    }
}
