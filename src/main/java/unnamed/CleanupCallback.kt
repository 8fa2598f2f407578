package unnamed

/** MakeFragment's card-list listener: after a card is removed or moved, next/preview follow the cards left. */
class CleanupCallback(private val fragment: MakeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.updateButtons()
}
