/*
 * Starts the request as a Deferred on Dispatchers.Main.immediate and binds that job to the target
 * view's request manager before awaiting it. The target must be a ViewTarget, or the cast throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ImageExecuteFunction(
    private val request: ImageRequest,
    private val chain: RealImageLoader
) {

    suspend operator fun invoke(scope: CoroutineScope): ImageResult {
        val deferred = scope.async(context = Dispatchers.Main.immediate) {
            ImageJobFunction(chain, request).run()
        }
        (request.target as ViewTarget<*>).view.requestManager.bindJob(deferred)
        return deferred.await()
    }
}
