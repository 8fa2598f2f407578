package unnamed

/** Outlined codegen helper for generated adapters' null-value check. */
object ErrorHelper {
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
