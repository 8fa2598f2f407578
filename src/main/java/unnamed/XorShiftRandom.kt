/*
 * Produces random numbers from a five-word xorshift state plus an addend that grows on every call.
 * The state fields must not all be zero, and deserialization checks this.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.Serializable

/**
 * Xorshift-based random number generator combined with an additive Weyl sequence.
 */
class XorShiftRandom : RandomBase(), Serializable {
    var x: Int = 0
    var y: Int = 0
    var z: Int = 0
    var w: Int = 0
    var v: Int = 0
    var addend: Int = 0

    private companion object {
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Rejects a deserialized instance whose state is all zero, raising InvalidObjectException with
     * the original error as its cause.
     */
    private fun readResolve(): Any {
        try {
            checkNonZeroState()
        } catch (cause: Throwable) {
            throw InvalidObjectException(cause.message).apply { initCause(cause) }
        }
        return this
    }

    // upper bitCount bits of the next value, 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int =
        (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    /**
     * Moves the words along one place (x takes y, y takes z, z takes w, w takes the old v), mixes
     * the old x and v into a new v, adds 362437 to the addend and returns the sum, which wraps on
     * overflow.
     */
    override fun nextInt(): Int {
        val t = x
        val s = v
        x = y
        y = z
        z = w
        w = s

        val x2 = t xor (t ushr 2)
        v = (s xor (s shl 4)) xor (x2 xor (x2 shl 1))
        addend += 362437

        return v + addend
    }

    fun checkNonZeroState() {
        require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }
    }
}
