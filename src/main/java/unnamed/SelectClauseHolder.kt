/*
 * Holds a clause value together with its select and register callbacks.
 */
package unnamed

class SelectClauseHolder<P : Any, Q>(
    @JvmField val value: Any?,
    @JvmField val onSelect: (Any?, SelectInstance<*>, Any?) -> Unit,
    @JvmField val onRegister: (Any?, Any?, Any?) -> Any?,
) : SelectClause2<P, Q>
