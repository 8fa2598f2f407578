package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tellevia.talky.ui.activity.MsgActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the unread count of the message centre on its badge; no unread messages hide it. */
class RefreshUnreadCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Any?, private val activity: MsgActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val num = ApiClients.primaryApi.getUnreadCount()?.data?.num ?: 0
        activity.binding.unreadNum.text = num.toString()
        activity.binding.unreadNum.isVisible = num > 0
    }
}

/** Marks every message read, then reloads the list and the badge. */
class ClearMessagesCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Any?, private val activity: MsgActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        if (ApiClients.primaryApi.readAllMessages(0)?.isSuccess != true) return
        activity.adapter.refresh()
        RefreshUnreadCoroutine(null, activity).invoke(scope)
    }
}

/** The confirmed long-press delete: removes message [id] on the server, then reloads. */
class DeleteMessageAction(private val activity: MsgActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        activity.launchSafety(activity.lifecycleScope) {
            activity.showLoading()
            DeleteMessageCoroutine(id, activity)
            RefreshUnreadCoroutine(null, activity).invoke(this)
        }
    }
}

/** Pull to refresh: reloads the list and the unread count. */
class MsgRefreshListener(private val activity: MsgActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.adapter.refresh()
        activity.lifecycleScope.launch(block = RefreshUnreadCoroutine(null, activity))
    }
}

