/*
 * On a throttled click, runs the adapter's retry action, or does nothing while that action is
 * null.
 */
package unnamed

import android.view.View

internal class ShapeTextClickListener(private val adapter: LoadStateFooterAdapter) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        val retry = adapter.retryAction
        if (retry != null) retry.invoke()
    }
}
