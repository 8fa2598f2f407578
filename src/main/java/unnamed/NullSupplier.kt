/*
 * Function object that ignores its call and always returns null.
 */
package unnamed

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
