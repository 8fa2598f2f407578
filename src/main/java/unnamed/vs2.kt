/*
 * Exposes a given iterator as a ps2, and iterator() returns that same instance on each call.
 */
package unnamed

internal class vs2(@JvmField val a: Iterator<Any?>) : ps2<Any?> {

    override fun iterator(): Iterator<Any?> = a

}
