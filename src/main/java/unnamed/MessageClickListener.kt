/*
 * On a throttled click, passes the bound message to the adapter's clickHandler, and does nothing
 * when no handler is set.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.Message

internal class MessageClickListener(
    private val holder: MessageListAdapter,
    private val message: Message
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        holder.clickHandler?.invoke(message)
    }

}
