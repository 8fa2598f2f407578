package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * A base class for random generator.
 *
 * Supports shared contracts for operations like random bits, random integers, etc.
 */
public abstract class RandomBase {
    /** Returns an [Int] random value with the specified number of [bitCount] of random bits set. */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] value.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random value from the interval [0, [until]).
     */
    public open fun nextInt(until: Int): Int {
        // Zero and negative bounds throw IllegalArgumentException.
        require(until > 0) { "Random range is empty: [0, $until)." }
        if (until <= 0 && until != Int.MIN_VALUE) {
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd < 0 || rnd >= until)
            return rnd
        }
        // power of two: take the top bits directly
        if ((-until and until) == until) {
            // For until = 8, numberOfLeadingZeros is 28, so 3 bits are taken, giving 0..7 evenly.
            return nextBits(31 - Integer.numberOfLeadingZeros(until))
        }
        // reject values from the incomplete last block to avoid modulo bias
        var bits: Int
        var value: Int
        do {
            // ushr 1 keeps a non-negative 31-bit draw. bits - value is the start of its block, and
            // adding until - 1 overflows when that block is cut short.
            bits = nextInt() ushr 1
            value = bits % until
        } while (until - 1 + (bits - value) < 0)
        return value
    }

    public companion object Default : RandomBase(), Serializable {
        val implementation: RandomBits =
            when {
                // The implementation is chosen once. FallbackRandom is used only when SdkVersion
                // reports below 34; a null version gets PlatformRandom.
                SdkVersion.sdkVersion.let { it != null && it < 34 } -> FallbackRandom()
                else -> PlatformRandom()
            }

        object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        /**
         * Serializing writes the Serialized proxy, whose readResolve returns Default, so only one
         * instance exists. readObject rejects direct stream data.
         */
        private fun writeReplace(): Any = Serialized

        private fun readObject(input: ObjectInputStream): Unit =
            throw InvalidObjectException("Deserialization is supported via proxy only")

        /**
         * All three calls delegate, so Default bypasses the base bounded algorithm.
         */
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextInt(until: Int): Int = implementation.nextInt(until)
    }
}
