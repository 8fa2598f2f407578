package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity

class ShowAdSuspendCoroutine(private val activity: EnergyActivity) : suspend (c60) -> Unit {
    override suspend fun invoke(scope: c60) {
        // Only calls the activity's fetchEnergy; nothing else happens here.
        activity.fetchEnergy()
    }
}
