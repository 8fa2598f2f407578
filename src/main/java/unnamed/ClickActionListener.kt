/*
 * Throttled click handler that removes the adapter item at its fixed position, then invokes the
 * adapter's optional listener.
 */
package unnamed

import android.view.View
import android.widget.ImageView

class ClickActionListener constructor(
    private val position: Int,
    private val owner: CardPriceAdapter
) : ThrottledClickListener() {
    override fun onThrottledClick(tView: View) {
        tView as ImageView
        owner.removeAt(position)
        owner.adapterListener?.invoke()
    }
}
