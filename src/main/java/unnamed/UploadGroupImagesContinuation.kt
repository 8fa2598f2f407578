/*
 * Uploads draft images concurrently, one async each, keeps draft order, drops empty urls; any
 * failed upload fails all.
 */
package unnamed

import com.tellevia.talky.bean.group.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.uploadGroupImages(viewModel: GroupCreateViewModel): List<Image> {
    val deferredList = viewModel.draft.images.map { picked ->
        async { uploadImage(picked, viewModel) }
    }
    return deferredList.awaitAll().filter { it.url.isNotEmpty() }
}
