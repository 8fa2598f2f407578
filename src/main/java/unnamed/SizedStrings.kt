package unnamed

/** Outlined codegen helper: the adapter's name string (the size hint is unused). */
object SizedStrings {
    fun build(size: Int, text: String): String = text
}
