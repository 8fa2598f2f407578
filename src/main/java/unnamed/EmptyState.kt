/*
 * A state with no job whose isActive is fixed at construction; toString shows Active or New to
 * match.
 */
package unnamed

/**
 * 空状态，按构造参数报告是否活跃
 */
internal class EmptyState(private val active: Boolean) : ActiveScope {
    override val job: AlwaysActiveJob? get() = null
    override val isActive: Boolean get() = active
    
    override fun toString(): String {
        return "Empty{${if (active) "Active" else "New"}}"
    }
}
