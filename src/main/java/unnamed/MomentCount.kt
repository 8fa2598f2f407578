/*
 * A MomentResult variant that carries a single count.
 */
package unnamed

data class MomentCount(val count: Int) : MomentResult()
