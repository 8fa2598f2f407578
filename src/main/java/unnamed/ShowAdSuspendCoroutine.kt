package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity
import kotlinx.coroutines.CoroutineScope

class ShowAdSuspendCoroutine private constructor(private val activity: EnergyActivity?, private val dialog: EnergyRechargeDialog?) : suspend (CoroutineScope) -> Unit {
    constructor(activity: EnergyActivity) : this(activity, null)
    constructor(dialog: EnergyRechargeDialog) : this(null, dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        // For the activity: only calls its showAd (the ad reward claim); nothing else happens here.
        if (activity != null) activity.showAd()
        // For the dialog: delegates entirely to its grantAdEnergy and returns nothing.
        else dialog!!.grantAdEnergy()
    }
}
