/*
 * On a throttled click, calls the adapter's onItemClick with the bound card and position, or does
 * nothing when no handler is set.
 */
package unnamed

import android.view.View

class ShapeTextClickListener2(val owner: LargeCardAdapter, val item: LargeCard, val position: Int) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        owner.onItemClick?.invoke(item, position)
    }
}
