/*
 * Forwards a throttled click to the adapter's item listener, reading the item at the stored
 * position at click time.
 */
package unnamed

import android.view.View
import unnamed.ClickUtils.ClickListener

class PositionClickListener(
    private val adapter: BaseItemAdapter<Any?, *>,
    private val position: Int
) : ClickListener<View>() {
    override fun onThrottledClick(v: View) {
        adapter.itemClickListener?.invoke(adapter.items[position], position)
    }
}
