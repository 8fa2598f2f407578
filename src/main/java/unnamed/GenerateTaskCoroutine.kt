/*
 * Polls for a moment's images every ten seconds, at most ten times (about 100 s). The first
 * non-empty result is emitted, followed by the end of the generating state and a count refresh.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun generateTask(repository: MomentRepository, momentId: Int) {
    val tasks = repository.tasks
    delay(1L)
    repeat(10) {
        delay(10000L)
        val result = ApiClients.primaryApi.getMomentImages(momentId)
        val images = result.data ?: emptyList()
        if (images.isNotEmpty()) {
            tasks.emit(MomentOk(images))
            tasks.tryEmit(MomentGeneratingState(false))
            repository.refreshGeneratingCount()
            return
        }
    }
}
