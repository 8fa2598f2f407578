/*
 * Suspends the calling coroutine for two seconds, then returns without doing anything else.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdSuccessDelayTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
    }
}
