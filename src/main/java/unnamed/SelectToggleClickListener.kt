/*
 * Toggles one key in the adapter's selected set, redraws its row and, if a listener is set, sends
 * it a copy of the selection.
 */
package unnamed

import android.view.View

class SelectToggleClickListener(
    val adapter: DownloadBinderFactory.Adapter,
    val key: String,
    val position: Int
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        if (!adapter.selectedUrls.add(key)) {
            adapter.selectedUrls.remove(key)
        }
        adapter.notifyItemChanged(position)
        adapter.downloadListener?.invoke(adapter.selectedUrls.toList())
    }
}
