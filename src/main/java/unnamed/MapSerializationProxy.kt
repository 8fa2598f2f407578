/*
 * A serialization proxy for a map. It writes a zero flag byte, the entry count, and then each key
 * and value in turn. Reading checks the flag and the count, rebuilds the map, and readResolve
 * returns that map in place of the proxy.
 */
package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

class MapSerializationProxy : Externalizable {
    lateinit var map: Map<*, *>

    /**
     * Externalizable deserialization calls this public no-arg constructor before readExternal.
     */
    constructor() {
        map = emptyMap<Any, Any>()
    }

    /**
     * Leaves map unset; reading map before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int)

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for ((key, value) in map) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        if (flags != 0) throw InvalidObjectException("Unsupported flags value: ${flags}")

        val size = input.readInt()
        // A count of -1, for example, is rejected here before any map is built.
        if (size < 0) throw InvalidObjectException("Illegal size value: ${size}")

        map = buildMap<Any?, Any?>(size) {
            repeat(size) {
                val key = input.readObject()
                val value = input.readObject()
                // If a key repeats, put overwrites the earlier value, so the map can end up with
                // fewer than size entries.
                put(key, value)
            }
        }
    }

    private fun readResolve(): Any = map // the deserialized map replaces this proxy

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
