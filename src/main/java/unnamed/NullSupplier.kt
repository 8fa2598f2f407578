package unnamed

/**
 * One stateless instance serves every caller and always returns null.
 */
internal object NullSupplier : NoArgFunction {
    override fun invoke(): Any? = null
}
