/*
 * Shared marker symbols, plus wrap, which builds a StateFlowImpl that stores null as
 * NullSurrogate.NULL rather than a raw null.
 */
package unnamed

object Sentinels {
    @JvmField
    val NONE = Symbol("NONE")

    @JvmField
    val PENDING = Symbol("PENDING")

    @JvmStatic
    fun Any?.wrap(): StateFlowImpl<Any?> {
        return StateFlowImpl(this ?: NullSurrogate.NULL)
    }
}
