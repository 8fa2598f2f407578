package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.bean.Message

/** A tapped conversation opens its chat (TalkActivity). */
fun MessageFragment.dispatchFunction(message: Message) {
    startActivity(Intent(requireContext(), com.tellevia.talky.ui.activity.TalkActivity::class.java)
        .putExtras(bundleOf("id" to message.id, "is_group" to false)))
}
