/*
 * An inclusive Int range from a to b, empty when a is greater than b.
 */
package unnamed

class cd1(first: Int, last: Int, step: Int) : ad1(first, last, step), zx<Int> {

    companion object {
        @JvmField
        val d = cd1(1, 0, 1)
    }

    fun c(value: Int): kotlin.Boolean {
        return a <= value && value <= b
    }

    override val start: Int
        get() = a

    override val endInclusive: Int
        get() = b

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other is cd1) {
            // All empty ranges are equal regardless of their bounds; for example, 5..1 equals
            // 3..0.
            if (!isEmpty() || !other.isEmpty()) {
                val range = other
                val first = range.a
                if (this.a != first || b != range.b) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps hashing consistent with equals. For a
            // non-empty range such as 2..5, the hash is 2*31+5 = 67.
            return -1
        }
        return a * 31 + b
    }

    override fun isEmpty(): kotlin.Boolean {
        return a > b
    }

    override fun toString(): String {
        return "" + a + ".." + b
    }
}
