package unnamed

class AdSuccessDelayTask : suspend (c60) -> Unit {
    override suspend fun invoke(scope: c60) {
        // Only waits; this task produces no value or side effect.
        ad0.b(2000L)
    }
}
