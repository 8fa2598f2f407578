/*
 * Uploads, in parallel, every card that has no url yet, and reports progress through
 * viewModel.progress.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UploadPhotoCoroutine(private val viewModel: MakeViewModel) {
    suspend operator fun CoroutineScope.invoke(): List<kotlin.Result<Unit>> {
        viewModel.progress.emit(viewModel.robot.cards.filter { it.url.isNotEmpty() }.size)
        // Progress starts from the cards that already have urls. With 3 of 5 uploaded, progress
        // shows 3 and then rises to 4 and 5.
        val uploadIndex = AtomicInteger(viewModel.robot.cards.filter { it.url.isNotEmpty() }.size)
        return viewModel.robot.cards.filter { it.url.isEmpty() }.map { card ->
            async {
                // A failed upload becomes a failed Result, so awaitAll does not throw.
                runCatching {
                    val resp = viewModel.uploadFile(File(card.localePath))
                    if (resp.isNotEmpty()) {
                        viewModel.progress.emit(uploadIndex.incrementAndGet())
                    }
                    // An empty response adds no progress but is still stored as the card's url.
                    card.url = resp
                }
            }
        }.awaitAll()
    }
}
