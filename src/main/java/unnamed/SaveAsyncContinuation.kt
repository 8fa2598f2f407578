/*
 * Waits one millisecond, then calls createGroup(true) on the receiving view model.
 */
package unnamed

import kotlinx.coroutines.delay

class SaveAsyncContinuation {
    suspend fun GroupCreateViewModel.saveAsync(): Any? {
        delay(1L)

        return this.createGroup(true)
    }
}
