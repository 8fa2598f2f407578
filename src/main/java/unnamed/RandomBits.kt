package unnamed

import java.util.Random

abstract class RandomBits : RandomBase() {
    abstract val random: Random

    // Keeps the upper bitCount bits; the mask yields 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int {
        // With bitCount 8, the shift is 24, keeping the top 8 bits, and the mask is -1.
        return (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    final override fun nextInt(): Int {
        return random.nextInt()
    }
}
