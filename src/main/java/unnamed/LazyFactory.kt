/*
 * Builds a Lazy for the chosen thread-safety mode. Safe-publication and unsafe lazies are given
 * the initializer and start out holding the uninitialized marker; lazyOf always gives the
 * synchronized kind.
 */
package unnamed

object LazyFactory {
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: NoArgFunction<T>): Lazy<T> {
        val uninitialized = UninitializedValue
        // Ordinals follow the stdlib enum order: 0 is SYNCHRONIZED, 1 is PUBLICATION and 2 is
        // NONE.
        return when (mode.ordinal) {
            0 -> SynchronizedLazy(initializer)
            1 -> {
                val lazy = SafePublicationLazy<T>(0)
                lazy.initializer = initializer
                lazy.storedValue = uninitialized
                lazy
            }
            2 -> {
                val lazy = UnsafeLazy<T>()
                lazy.initializer = initializer
                lazy.storedValue = uninitialized
                lazy
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun <T> lazyOf(initializer: NoArgFunction<T>): SynchronizedLazy<T> =
        SynchronizedLazy(initializer)
}
