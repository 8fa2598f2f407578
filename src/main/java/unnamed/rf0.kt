/*
 * Holds two shared constant instances as static fields for Java callers.
 */
package unnamed

object rf0 {
    @JvmField
    val a: mc0 = mc0.b

    @JvmField
    val b: gc0 = gc0.a
}
