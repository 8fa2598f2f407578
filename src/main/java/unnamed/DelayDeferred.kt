/*
 * Suspends for 1500 ms, which keeps ProfileUpdateJob from finishing any sooner than that.
 */
package unnamed

import kotlinx.coroutines.delay

object DelayDeferred {
        suspend fun run() = delay(1500)
}
