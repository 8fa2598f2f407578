package unnamed

/** Makes MakeFragment's photo card list adapter. */
class AdapterFactory3 : () -> CardPriceAdapter {
    override fun invoke() = CardPriceAdapter()
}
