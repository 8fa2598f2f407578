/*
 * Parses decimal strings into Int or Long, returning null instead of throwing for empty input, a
 * lone sign, a non-digit, or an out-of-range value. Both methods build the number as a negative
 * value, so the range down to MIN_VALUE fits without overflow, and negate it at the end unless the
 * sign was minus.
 */
package unnamed

open class SafeNumberParser : NumberParser() {
    companion object {
        // Parses a base-10 Int, returning null on bad input or overflow
        @JvmStatic
        fun parseIntOrNull(string: String): Int? {
            RadixChecks.check(10)
            val length = string.length
            if (length == 0) return null

            val firstChar = string[0]
            val start: Int
            val isNegative: Boolean
            val limit: Int
            // A first char below '0' must be a sign; '+' or '-' alone and any other such char,
            // such as a space, give null. Chars at or above '0' that are not digits fail in the
            // loop.
            if (firstChar < '0') {
                if (length == 1) return null
                start = 1
                if (firstChar == '+') {
                    isNegative = false
                    // The limit is -MAX_VALUE unless the sign is minus, which allows one step
                    // further: MIN_VALUE.
                    limit = -Int.MAX_VALUE
                } else if (firstChar == '-') {
                    isNegative = true
                    limit = Int.MIN_VALUE
                } else {
                    return null
                }
            } else {
                start = 0
                isNegative = false
                limit = -Int.MAX_VALUE
            }

            // Int.MIN_VALUE / 36; replaced by the exact bound the first time it is crossed
            val limitForMaxRadix = -59652323
            // Exceeding the loose bound once tightens it to limit / 10; exceeding that tighter
            // bound means multiplying by 10 would pass the limit.
            var limitBeforeMul = limitForMaxRadix
            var result = 0
            for (index in start until length) {
                // Character.digit also accepts non-ASCII decimal digits.
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        limitBeforeMul = limit / 10
                        if (result < limitBeforeMul) return null
                    } else {
                        return null
                    }
                }
                result *= 10
                // Tests result - digit < limit without overflow. For 2147483648, result is
                // -2147483640 after the multiply and limit + 8 is -2147483639, so null; with a
                // leading minus, limit + 8 is -2147483640 and the result becomes MIN_VALUE.
                if (result < limit + digit) return null
                result -= digit
            }
            return if (isNegative) result else -result
        }

        // Parses a base-10 Long, returning null on bad input or overflow
        @JvmStatic
        fun parseLongOrNull(string: String): Long? {
            RadixChecks.check(10)
            val length = string.length
            if (length == 0) return null

            val firstChar = string[0]
            val start: Int
            val isNegative: Boolean
            val limit: Long
            if (firstChar < '0') {
                if (length == 1) return null
                start = 1
                if (firstChar == '+') {
                    isNegative = false
                    limit = -Long.MAX_VALUE
                } else if (firstChar == '-') {
                    isNegative = true
                    limit = Long.MIN_VALUE
                } else {
                    return null
                }
            } else {
                start = 0
                isNegative = false
                limit = -Long.MAX_VALUE
            }

            // Long.MIN_VALUE / 36; replaced by the exact bound the first time it is crossed
            val limitForMaxRadix = -256204778801521550L
            var limitBeforeMul = limitForMaxRadix
            var result = 0L
            // Same scheme with Long bounds: 9223372036854775808 gives null, and with a leading
            // minus gives Long.MIN_VALUE.
            for (index in start until length) {
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        limitBeforeMul = limit / 10L
                        if (result < limitBeforeMul) return null
                    } else {
                        return null
                    }
                }
                result *= 10L
                if (result < limit + digit) return null
                result -= digit
            }
            return if (isNegative) result else -result
        }
    }
}
