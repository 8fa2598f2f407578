/*
 * SuspendAction that returns its wrapped value when run, ignoring the continuation; equality and
 * hash follow the wrapped value.
 */
package unnamed

class ValueWrapper(private val value: WrappedValue) : SuspendAction {
    override fun run(continuation: ExecuteMainContinuation): Any? = this.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ValueWrapper && this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
