package unnamed

/**
 * Holds no state; loading it only runs the init block.
 */
public object ThreadLocalPool {
    const val DEFAULT_SLOT = 0

    init {
        // The thread locals are created here but not kept
        Array(4) { ThreadLocal<Any>() }
    }
}
