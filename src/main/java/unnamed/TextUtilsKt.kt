/*
 * String helpers: case-insensitive comparisons that use the plain standard calls when the flag is
 * off, a repeat with fast paths for small counts and one-character strings, and a replace-all
 * built on StringSearch.indexOf and a presized StringBuilder.
 */
package unnamed

/**
 * Two nulls count as equal; a null and a non-null string never do.
 */
fun String?.equalsIgnoreCaseNullable(other: String?): Boolean = if (this == null) other == null else this.equals(other, ignoreCase = true)

fun String.startsWithFlag(prefix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) startsWith(prefix) else regionMatchesWithFlag(0, ignoreCase, prefix, 0, prefix.length)

fun String.startsWithAtOffset(offset: Int, prefix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) startsWith(prefix, offset) else regionMatchesWithFlag(offset, ignoreCase, prefix, 0, prefix.length)

fun String.endsWithFlag(suffix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) endsWith(suffix) else regionMatches(length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)

fun String.regionMatchesWithFlag(thisOffset: Int, ignoreCase: Boolean, other: String, otherOffset: Int, length: Int): Boolean =
    if (!ignoreCase) regionMatches(thisOffset, other, otherOffset, length) else regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

fun repeat(n: Int, s: String): String {
    require(n >= 0) { "Count 'n' must be non-negative, but was $n." }

    // Example: repeat(3, "ab") takes the builder branch and gives "ababab", while repeat(3, "x")
    // fills a CharArray with 'x'.
    return when (n) {
        0 -> ""
        1 -> s
        else -> when (s.length) {
            0 -> ""
            1 -> {
                val c = s[0]
                String(CharArray(n) { c })
            }
            else -> buildString(s.length * n) { kotlin.repeat(n) { append(s) } }
        }
    }
}

fun String.replaceAllOccurrences(source: String, replacement: String): String {
    var firstIndex = StringSearch.indexOf(this, source, 0, false)
    if (firstIndex < 0) return this
    val sourceLength = source.length
    // An empty source still has to advance the search by one character
    val keywordLength = sourceLength.coerceAtLeast(1)
    // Sized for one replacement, and the builder grows for more. A match means the source fits, so
    // a negative value can only come from int overflow.
    val capacity = this.length - sourceLength + replacement.length
    if (capacity < 0) CapacityErrors.overflow()
    return StringBuilder(capacity).run {
        var searchIndex = 0
        // Trace for "aXa" with "a" to "b": matches at 0 and 2 append "b", then "X" and "b", and
        // the next search returns -1. Later searches start past 0, so the > 0 check stops only on
        // -1.
        do {
            val index = firstIndex
            append(this@replaceAllOccurrences, searchIndex, index)
            append(replacement)

            searchIndex = index + sourceLength
            // An empty source also matches at the end of the string; breaking there stops the
            // search from running past it.
            if (index >= this@replaceAllOccurrences.length)
                break
            firstIndex = StringSearch.indexOf(this@replaceAllOccurrences, source, index + keywordLength, false)
        } while (firstIndex > 0)

        return@run append(this@replaceAllOccurrences, searchIndex, this@replaceAllOccurrences.length).toString()
    }
}
