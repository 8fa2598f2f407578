/*
 * A mutable map that can also return a snapshot of any type.
 */
package unnamed

interface SuspendableMap<K, V> : MutableMap<K, V> {

    fun snapshot(): Any?

}
