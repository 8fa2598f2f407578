package unnamed

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerDrawable

/** Runs the placeholder's shimmer while a cover loads and stops it once the load ends (any way). */
class PlaceholderLoadListener(
    private val onStart: ShimmerDrawable,
    private val onCancel: ShimmerDrawable,
    private val onError: ShimmerDrawable,
    private val onSuccess: ShimmerDrawable
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = onStart.startShimmer()
    override fun onCancel(request: ImageRequest) = onCancel.stopShimmer()
    override fun onError(request: ImageRequest, result: ErrorResult) = onError.stopShimmer()
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess.stopShimmer()
}
