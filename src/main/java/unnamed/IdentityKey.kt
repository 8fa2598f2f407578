/*
 * Serializable value that pairs a required key with an optional alias; equality and hashing both
 * cover the two fields.
 */
package unnamed

import java.io.ObjectStreamException
import java.io.Serializable

class IdentityKey(
    name: String?,
    val key: String
) : Serializable {

    val alias: String? = if (StringUtils.isNullOrEmpty(name)) null else name

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return IdentityKeySerialForm(key)
    }

    override fun equals(other: Any?): Boolean {
        if (other is IdentityKey) {
            val otherKey = other
            return otherKey.alias == alias && otherKey.key == key
        }
        return false
    }

    override fun hashCode(): Int {
        val currentAlias = alias
        val aliasHash = currentAlias?.hashCode() ?: 0
        // XOR with 0 for a null alias, so the hash is then just key.hashCode().
        return key.hashCode() xor aliasHash
    }

    class IdentityKeySerialForm(val key: String) : Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return IdentityKey(null, key)
        }

        companion object {
            private const val serialVersionUID: Long = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
