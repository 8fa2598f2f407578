package unnamed

/**
 * Function object that, when invoked, selects index 0 in the owner's selection.
 */
class SelectFirstCallback(
    private val owner: TalkViewModel
) : () -> Unit {

    override fun invoke() {
        owner.selection.select(0)
    }
}
