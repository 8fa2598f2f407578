/*
 * Wraps a string whose toString encloses it in angle brackets.
 */
package unnamed

class BracketedString(
    val value: String
) {
    override fun toString(): String {
        return "<$value>"
    }
}
