/*
 * Makes a compiled Pattern serializable through a proxy. writeReplace writes the pattern string
 * and flags as SerializedRegex, whose readResolve recompiles them into a new SerializableRegex.
 * readObject refuses to read the outer class directly, so streams rebuild instances only through
 * the proxy.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.regex.Pattern

class SerializableRegex : Serializable {
    val pattern: Pattern

    constructor(pattern: String) {
        this.pattern = Pattern.compile(pattern)
    }

    constructor(pattern: Pattern) {
        this.pattern = pattern
    }

    /**
     * Requires the whole input to match, not just a part of it.
     */
    fun matches2(input: CharSequence): Boolean = pattern.matcher(input).matches()

    override fun toString(): String = pattern.toString()

    private fun writeReplace(): Any = SerializedRegex(pattern.pattern(), pattern.flags())

    private fun readObject(ois: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")

    class SerializedRegex(val patternString: String, val flags: Int) : Serializable {
        private fun readResolve(): Any = SerializableRegex(pattern = Pattern.compile(patternString, flags))

        companion object {
            private const val serialVersionUID: Long = 0L
        }
    }
}
