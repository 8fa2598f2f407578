/*
 * A job whose isActive is always true and whose getJob returns itself.
 */
package unnamed

class AlwaysActiveJob : AbstractJob(), ActiveScope {
    override val isActive: Boolean
        get() = true

    override fun getJob(): AlwaysActiveJob = this
}
