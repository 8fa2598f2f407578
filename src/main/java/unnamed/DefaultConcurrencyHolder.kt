package unnamed

object DefaultConcurrencyHolder {
    val defaultConcurrency = 0

    /**
     * The lookup uses 16 as its default and clamps to 1..2147483647.
     */
    init {
        // The looked-up value is not kept
        SystemProperties.systemProp(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency")
    }
}
