package unnamed

import com.tellevia.talky.ui.activity.MsgActivity

/**
 * Calls deleteMessage with the number, then refreshes the adapter, but only if that call did not
 * throw.
 */
suspend fun DeleteMessageCoroutine(it: Int, msgActivity: MsgActivity) {
    ApiClients.primaryApi.deleteMessage(it)
    msgActivity.adapter.refresh()
}
