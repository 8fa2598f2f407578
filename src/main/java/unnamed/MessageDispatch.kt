/*
 * Opens TalkActivity for a tapped conversation, passing its id and marking it as not a group chat.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.bean.Message
import com.tellevia.talky.ui.activity.TalkActivity

/** A tapped conversation opens its chat. */
fun MessageFragment.dispatchFunction(message: Message) {
    startActivity(Intent(requireContext(), TalkActivity::class.java)
        .putExtras(bundleOf("id" to message.id, "is_group" to false)))
}
