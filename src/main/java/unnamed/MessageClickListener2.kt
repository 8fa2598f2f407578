/*
 * Throttled click handler that passes its message to the adapter's owner callback, and does
 * nothing when that callback is null.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellevia.talky.bean.Message

class MessageClickListener2(
    val owner: MessageListAdapter,
    val message: Message
) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        val layout = view as ConstraintLayout
        owner.owner?.invoke(message)
    }
}
