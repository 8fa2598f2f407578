/*
 * Holds the locals of RealImageLoader.executeMain across suspension points; on resume it stores
 * the result, sets the top bit of label and calls executeMain again with itself as the
 * continuation.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Continuation state of [RealImageLoader.executeMain].
 */
class ExecuteMainContinuation(
    val owner: RealImageLoader,
    completion: InterceptingContinuation?,
) : InterceptingContinuation(completion) {
    var loader: RealImageLoader? = null
    var request: RequestDelegate? = null
    var imageRequest: ImageRequest? = null
    var chain: RequestEventListener? = null
    var bitmap: Bitmap? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.executeMain(null, 0, this)
    }
}
