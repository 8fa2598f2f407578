/*
 * Value key pairing a push type with an id; equality and hashing cover both fields.
 */
package unnamed

data class InAppPushKey(val type: Int, val id: Int) {
    override fun toString(): String = "InAppPush(type=$type, id=$id)"
}
