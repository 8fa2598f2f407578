package unnamed

/** Kind 1: MakeFragment opened from the preview's submit ("smart" argument) submits instead of previewing. */
class SubmittedInitializer(private val fragment: MakeFragment, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("smart", false) ?: false
}
