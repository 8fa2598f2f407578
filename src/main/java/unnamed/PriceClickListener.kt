package unnamed

import android.view.View

/** A tap on a card's focus mark makes that card the first (cover) card; every row rebinds for its new position. */
class PriceClickListener(private val position: Int, private val owner: CardPriceAdapter) : ThrottledClickListener() {
    override fun onThrottledClick(tView: View) {
        owner.items.add(0, owner.items.removeAt(position))
        owner.notifyDataSetChanged()
        owner.adapterListener?.invoke()
    }
}
