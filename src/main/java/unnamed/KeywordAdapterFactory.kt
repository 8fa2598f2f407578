package unnamed

/** Makes the settings step's keyword list adapter. */
class KeywordAdapterFactory : () -> Any {
    override fun invoke(): Any = KeywordBinder()
}
