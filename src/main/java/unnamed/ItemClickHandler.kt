package unnamed

import android.view.View

/** A row's button: passes the row's item and position to the adapter's item click listener. */
class ItemClickHandler<T>(
    private val adapter: BaseItemAdapter<T, *>,
    private val item: T,
    private val position: Int,
) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        adapter.itemClickListener?.invoke(item, position)
    }
}
