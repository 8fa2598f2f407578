/*
 * Stores a value and three callbacks, exposing them through the ur2 accessors.
 */
package unnamed

internal class vr2<Q>(
    @JvmField val a: Any,
    @JvmField val b: (Any, bs2<*>, Any?) -> Unit,
    @JvmField val c: ((Any, Any?, Any?) -> Any?)?,
    @JvmField val d: ((bs2<*>, Any?, Any?) -> (Throwable) -> Unit)?
) : ur2<Q> {
    /**
     * Accessor letters differ from field letters: a returns b, b returns d, and d returns a.
     */
    override fun a(): (Any, bs2<*>, Any?) -> Unit = b
    override fun b(): ((bs2<*>, Any?, Any?) -> (Throwable) -> Unit)? = d
    override fun c(): ((Any, Any?, Any?) -> Any?)? = c
    override fun d(): Any = a
}
