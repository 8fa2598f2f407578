package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.ui.activity.TalkActivity
import com.tellevia.talky.ui.activity.loadDownloadHistory

/** The export was confirmed: the server makes the file (for its energy price) and the download list opens. */
class ExportConfirmCallback(private val activity: TalkActivity) : () -> Unit {
    override fun invoke() {
        LaunchUtils.launchSafely(activity, activity.lifecycleScope) { loadDownloadHistory(activity) }
    }
}
