/*
 * Waits one millisecond, then runs SmartPriceCoroutine for the owner inside withTimeout with
 * Long.MAX_VALUE and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class SmartPriceLambda(
    private val owner: MakeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        delay(1L)

        return withTimeout(Long.MAX_VALUE) {
            SmartPriceCoroutine(owner).invoke()
        }
    }
}
