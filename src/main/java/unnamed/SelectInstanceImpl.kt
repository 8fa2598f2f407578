/*
 * Exposes a fixed value and a receive callback through ReadOnlyFlow. The clause is onReceive, the
 * default clause comes from SelectClauses, and there is no timeout clause.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

class SelectInstanceImpl(
    val value: Any?,
    val onReceive: (Any?, SelectInstance<*>, Any?) -> Unit
) : ReadOnlyFlow {
    override val defaultClause: (Any?, Any?, Any?) -> Any? = SelectClauses.defaultClause
    override val clause: (Any?, SelectInstance<*>, Any?) -> Unit = onReceive
    override val timeoutClause: ((SelectInstance<*>, Any?, Any?) -> (Throwable) -> Unit)? = null

    override fun value(): Any? = value
}
