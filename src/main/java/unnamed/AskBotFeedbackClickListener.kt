/*
 * Opens the feedback screen on click and passes the hosting fragment's params id as the "botId"
 * extra, starting the activity from that fragment.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.FeedbackActivity

class AskBotFeedbackClickListener(private val fragment: MomentDoingFragment) :
    ClickHandler.ClickListener() {
    override fun onViewClick(vi: View) {
        val intent = Intent(fragment.context, FeedbackActivity::class.java)
        val bundle = bundleOf(Pair("botId", fragment.params.id))
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }
}
