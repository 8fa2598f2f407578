/*
 * Forwards a throttled click to the adapter's callback with the bound history; nothing happens
 * while the callback is null.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupHistory
import unnamed.ViewClicks.ThrottledClickListener

class GroupHistoryClickListener(
    val host: GroupHistoryAdapter,
    val history: GroupHistory
) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        host.callback?.invoke(history)
    }
}
