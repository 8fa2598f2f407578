package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerDrawable

/** The shimmer drawable shown while an image loads; its names at the call sites. */
typealias ImageLoadCallback = ShimmerDrawable
typealias PlaceholderDrawable = ShimmerDrawable
typealias ImageTransformations = ImageLoadListener
typealias PlaceholderListener = ImageLoadListener

/** The app's Coil loader for a view whose loading drawable draws through it. */
object ImageLoaders {
    @JvmStatic
    fun loaderFor(drawable: ShimmerDrawable, view: View, layerType: Int, callbackView: View): ImageLoader =
        ViewUtils.configureLayerAndCallback(drawable, view, layerType, callbackView)

    @JvmStatic
    fun obtain(drawable: ShimmerDrawable, view: View, layerType: Int, callbackView: View) = loaderFor(drawable, view, layerType, callbackView)

    @JvmStatic
    fun get(context: Context): ImageLoader = context.imageLoader
}

object PlaceholderSupport {
    @JvmStatic
    fun prepareLoader(drawable: ShimmerDrawable, view: View, layerType: Int, callbackView: View) =
        ViewUtils.configureLayerAndCallback(drawable, view, layerType, callbackView)
}

/** Runs the loading shimmer from the request's start until it succeeds, fails or is cancelled. */
class ImageLoadListener(
    private val onStart: ShimmerDrawable,
    private val onCancel: ShimmerDrawable,
    private val onError: ShimmerDrawable,
    private val onSuccess: ShimmerDrawable,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = onStart.startShimmer()
    override fun onCancel(request: ImageRequest) = onCancel.stopShimmer()
    override fun onError(request: ImageRequest, result: ErrorResult) = onError.stopShimmer()
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess.stopShimmer()
}

/** A Coil request built the way the call sites write it: data and listener as fields. */
class ImageLoadRequest private constructor(val request: ImageRequest) {
    class Builder(context: Context) {
        private val builder = ImageRequest.Builder(context)
        var data: Any? = null
        var listener: ImageRequest.Listener? = null

        fun target(view: ImageView) = apply { builder.target(view) }
        fun crossfade(durationMillis: Int) = apply { builder.crossfade(durationMillis) }
        /** The loading drawable, shown while the request runs. */
        fun callback(loading: Drawable) = apply { builder.placeholder(loading) }
        /** The resource drawable, shown when loading fails. */
        fun placeholder(drawable: Drawable?) = apply { builder.error(drawable) }
        fun build() = ImageLoadRequest(builder.data(data).listener(listener).build())
    }
}

fun ImageLoader.enqueue(request: ImageLoadRequest) = enqueue(request.request)
