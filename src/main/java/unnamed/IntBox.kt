/*
 * Immutable wrapper around one Int, readable as a field or through a getter.
 */
package unnamed

class IntBox(@JvmField val value: Int) {
    fun getValue(): Int = value
}
