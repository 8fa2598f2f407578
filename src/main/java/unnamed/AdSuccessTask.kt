package unnamed

class AdSuccessTask : suspend (c60) -> Boolean {
    override suspend fun invoke(scope: c60): Boolean {
        // a two-second delay runs alongside the wait for the ad job
        ar.c(scope, null, null, AdSuccessDelayTask(), 3)
        val job = AdManager.loadJob(AdScene.BUY)
        if (job != null) {
            job.join()
        }
        // Returns true whether or not a load job existed.
        return true
    }
}
