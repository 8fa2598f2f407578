/*
 * Sends the latest lifecycle messages to the session service when a subscriber is subscribed, and
 * queues any message that cannot be delivered.
 */
package unnamed

import android.os.Message
import android.os.RemoteException

internal suspend inline fun SendLifecycleEventsCoroutine(
    client: SessionServiceClient,
    events: ArrayList<Message>,
) {
    val pending = client.pendingMessages
    val subscribers = SessionDataStore.getSubscribers()
    // With no subscribers, or none subscribed, nothing is sent or queued.
    if (subscribers.isEmpty()) {
        return
    }
    if (!subscribers.values.any { it.isSubscribed() }) {
        return
    }
    // At most two messages are sent, the results for what 2 and what 1. Nulls are dropped, and the
    // rest go out earliest when first.
    arrayOf(
        SessionServiceClient.findLatestByWhat(events, 2),
        SessionServiceClient.findLatestByWhat(events, 1)
    )
        .filterNotNull()
        .sortedWith(MessageWhenComparator())
        .forEach { msg ->
            val messenger = client.messenger
            // A missing messenger and a RemoteException both count as undelivered.
            val delivered = if (messenger != null) {
                try {
                    messenger.send(msg)
                    true
                } catch (e: RemoteException) {
                    false
                }
            } else {
                false
            }

            // Undelivered messages are queued for later
            if (!delivered) {
                pending.offer(msg)
            }
        }
}
