/*
 * Forwards each throttled click to the owner's downloadListener and does nothing while that
 * listener is null.
 */
package unnamed

import android.view.View

class CallbackClickListener(
    private val owner: DownloadSelectionBinder
) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        owner.downloadListener?.invoke()
    }
}
