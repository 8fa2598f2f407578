/*
 * Adds two Boolean-returning methods to uc0: o takes a Throwable, and r takes a value of T.
 */
package unnamed

interface s10<T> : uc0<T> {
    fun o(exception: Throwable): Boolean

    fun r(value: T): Boolean
}
