/*
 * On tap, marks the position as selected in the adapter, then passes the item to the adapter's
 * item callback if one is set.
 */
package unnamed

import android.view.View
import android.widget.ImageView

class ImageClickListener(
    private val adapter: CoverImageAdapter,
    private val position: Int,
    private val item: ImageUri
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        v as ImageView
        adapter.select(position)
        adapter.onItemClick?.invoke(item)
    }
}
