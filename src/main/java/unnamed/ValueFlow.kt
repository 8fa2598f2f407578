/*
 * A BroadcastFlow whose current value can also be read directly.
 */
package unnamed

interface ValueFlow<out T> : BroadcastFlow<T> {
    val value: T
}
