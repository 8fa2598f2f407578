package unnamed

object DefaultConcurrencyHolder {
    val defaultConcurrency: Int

    /**
     * The lookup uses 16 as its default and clamps to 1..2147483647.
     */
    init {
        // The looked-up value is kept
        defaultConcurrency = SystemProperties.systemProp(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency").toInt()
    }
}
