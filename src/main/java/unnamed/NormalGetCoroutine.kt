/*
 * Suspends until both child coroutines finish: a 1.5 s delay and `getEnergy(false)`, so a call
 * lasts at least 1.5 seconds.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DailyCheckDialog.normalGet() = coroutineScope {
        launch {
            delay(1500L)
        }
        launch {
            getEnergy(false)
        }
    }
