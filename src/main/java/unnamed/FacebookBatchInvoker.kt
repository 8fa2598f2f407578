/*
 * Callback that ignores its string argument, builds a RecentListUpdater from the int and the
 * payloads, and runs it on the SDK executor, dropping any exception.
 */
package unnamed

import com.facebook.FacebookSdk
import kotlin.jvm.internal.Lambda

class FacebookBatchInvoker(val eventPayloads: List<Map<String, Any>>) : Lambda<Unit>(2), Function2<String, Int, Unit> {
  override fun invoke(t: String, u: Int) {
        val updater = RecentListUpdater(u, eventPayloads)
        val executor = ExecutorHolder
        try {
            FacebookSdk.getExecutor().execute(updater)
        } catch (e: Exception) {
            return
        }
  }
}
