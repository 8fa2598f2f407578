package unnamed

import kotlinx.coroutines.CoroutineScope

class ShowAdSuspendCoroutine(private val dialog: EnergyRechargeDialog) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates entirely to the dialog's grantAdEnergy and returns nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.grantAdEnergy()
    }
}
