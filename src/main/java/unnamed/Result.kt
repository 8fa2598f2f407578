package unnamed

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public class Result<T>(
    @JvmField
    public val value: Any?
) {

    /**
     * Equality and hash depend only on the wrapped value, so results wrapping equal values are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * A Closed value prints as Closed(cause). Anything else, including FAILED, prints as
     * Value(...).
     */
    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    public open class Failed {
        override fun toString(): String = "Failed"
    }
    /**
     * A failure that carries the [cause] of closing.
     */
    public class Closed(
        @JvmField
        public val cause: Throwable?
    ) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        /**
         * This is a shared failure marker. Failed does not override equals, so it compares by
         * identity.
         */
        @JvmField
        public val FAILED: Failed = Failed()
    }
}
