/*
 * Reports elapsed time from SystemClock.elapsedRealtime, which counts from boot, includes deep
 * sleep and does not change when the wall clock is set. The companion holds two static helpers.
 * One turns snapshots into Bundles. The other runs a flow-collector action and keeps an earlier
 * failure attached to any new one.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class ElapsedClock : Clock {
    override fun elapsedTime(): Long = SystemClock.elapsedRealtime()

    companion object {
        /**
         * Converts an [ArrayList] of [NumericSnapshot] to an [ArrayList] of [Bundle].
         */
        @JvmStatic
        fun ArrayList<NumericSnapshot>.toBundleList(): ArrayList<Bundle> {
            // Produces one Bundle per snapshot, in list order; an empty input gives an empty list.
            val hubEventArrayList = arrayListOf<Bundle>()
            this.forEach { hubEvent ->
                hubEventArrayList.add(
                    Bundle().apply {
                        putInt("event_type", hubEvent.intValue)
                        putLong("event_timestamp", hubEvent.longValue)
                    }
                )
            }
            return hubEventArrayList
        }

        /**
         * Runs [action] on [collector]; a throwable it raises gets [cause] attached as suppressed.
         */
        @JvmStatic
        suspend fun <T> tryCatchSuspend(
            collector: FlowCollector<T>,
            action: suspend FlowCollector<T>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            // When the action throws something other than cause, cause is added as suppressed so
            // it is not lost. When it rethrows cause itself, nothing is added, because a throwable
            // cannot suppress itself.
            try {
                collector.action(cause)
            } catch (finallyException: Throwable) {
                if (cause != null && finallyException !== cause) {
                    finallyException.addSuppressed(cause)
                }
                // Whatever the action threw always propagates; a normal return passes through
                // untouched.
                throw finallyException
            }
        }
    }
}
