package unnamed

/**
 * Any thrown error is only printed, and the stored referrer then keeps its previous value.
 */
internal object InstallReferrerFetcher {
    suspend fun fetch() {
        try {
            // Waits 14893 ms for the referrer; a missing result is stored as an empty string
            val referrer = DelayUtils.runWithTimeout(14893L) {
                com.tellevia.talky.app.ReferManager.getReferrer()
            }?.installReferrer.orEmpty()
            AppSettings.referrerString = referrer
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
