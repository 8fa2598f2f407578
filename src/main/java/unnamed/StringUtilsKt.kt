/*
 * String helpers that check their input explicitly, plus a copy of a CharSequence into an
 * ArrayList of chars.
 */
package unnamed

inline fun String.first(): Char {
    if (isEmpty()) throw NoSuchElementException("Char sequence is empty.")
    return this[0]
}

inline fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    // Clamps to length, so "abc".take(5) is "abc" and take(2) is "ab". A negative n throws
    // IllegalArgumentException.
    return substring(0, n.coerceAtMost(length))
}

fun CharSequence.toCharList(): ArrayList<Char> {
    // Presized to length so adding never grows the list.
    val result = ArrayList<Char>(length)
    for (x in 0..<length) result.add(get(x))
    return result
}
