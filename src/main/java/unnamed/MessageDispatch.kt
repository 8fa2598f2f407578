package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.bean.Message

/** A tapped conversation opens its chat (TalkActivity, by class name until it is in the build). */
fun MessageFragment.dispatchFunction(message: Message) {
    startActivity(Intent().setClassName(requireContext(), "com.tellevia.talky.ui.activity.TalkActivity")
        .putExtras(bundleOf("id" to message.id, "is_group" to false)))
}
