/*
 * Appends analytics events to a persisted store. Each call reads and clears the stored batch, adds
 * the new entries as bundles, and saves the batch back. Both methods are synchronized on this
 * object, so their read-modify-save cycles never interleave. Once CrashShield lists this class as
 * crashing, calls return at once. Any throwable goes to CrashShield instead of propagating.
 */
package unnamed

object EventBatchLogger {
    @JvmStatic
    @Synchronized
    fun logEvent(key: IdentityKey, state: EventParams) {
        if (CrashShield.crashingObjects.contains(EventBatchLogger::class.java)) {
            return
        }
        try {
            val builder = PersistedEventStore.readAndClear()
            builder.add(key, state.toBundle())
            PersistedEventStore.save(builder)
        } catch (th: Throwable) {
            CrashShield.handleCrash(EventBatchLogger::class.java, th)
        }
    }

    @JvmStatic
    @Synchronized
    fun logEvents(batch: EventBatch) {
        if (CrashShield.crashingObjects.contains(EventBatchLogger::class.java)) {
            return
        }
        try {
            val builder = PersistedEventStore.readAndClear()
            for (key: IdentityKey in batch.keys()) {
                // Each lookup holds the batch's lock. A key with no state makes checkNotNull
                // throw, and the catch below handles that throw.
                val state = synchronized(batch) {
                    batch.stateMap[key]
                }
                builder.add(key, checkNotNull(state).toBundle())
            }
            PersistedEventStore.save(builder)
        } catch (th: Throwable) {
            CrashShield.handleCrash(EventBatchLogger::class.java, th)
        }
    }
}
