package unnamed

class ShowAdSuspendCoroutine(private val dialog: EnergyRechargeDialog) {
    /**
     * Delegates entirely to the dialog's grantAdEnergy and returns nothing.
     */
    suspend fun run(): Unit {
        dialog.grantAdEnergy()
    }
}
