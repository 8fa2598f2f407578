/*
 * Passes the new session id, wrapped in `SessionDetails`, to each subscriber registered in
 * `FirebaseSessionsDependencies`, in map iteration order.
 */
package unnamed

import java.util.Objects

// 更新状态通知函数
suspend fun handleSessionUpdate(sessionId: String) {
    FirebaseSessionsDependencies.getRegisteredSubscribers().values.forEach { subscriber ->
        subscriber.onSessionChanged(SessionSubscriber.SessionDetails(sessionId))
        Objects.toString(SessionSubscriber.Name.CRASHLYTICS)
    }
}
