/*
 * Waits one millisecond, then reports a click with seconds and a 1/0 flag.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun reportEventAfterDelay(
    seconds: Int,
    adId: Boolean
): Unit {
    delay(1L)
    ApiClients.primaryApi.reportEvent(
        seconds,
        "click",
        if (adId) 1 else 0
    )
}
