/*
 * Keeps a_4 from kr.a.b applied to one string; init calls kr.a.b again with another string.
 */
package unnamed

internal object a {
    @JvmField
    val a_4: ByteArray = kr.a.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a_4

    init {
        kr.a.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }
}
