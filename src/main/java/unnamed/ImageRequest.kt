/*
 * Describes one image load as an immutable set of options, which a mutable Builder collects.
 * build() fills each unset option from its ImageDefaults. It finds a lifecycle by walking the
 * context chain and picks a size resolver and scale from the target view. It also records the
 * caller's own choices in an ImageRequestKey. A built request can be turned back into a Builder,
 * which starts from those recorded choices rather than the resolved values, so defaults and
 * view-derived values are worked out again on the next build.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import okhttp3.Headers
import java.util.LinkedHashMap

/**
 * All fields are fixed at construction. Builder.build() puts the caller-set options in defaults
 * and the ImageDefaults it fell back on in defaultsOverride.
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
    @JvmField val target: ImageRequestListener?,
    @JvmField val listener: Listener?,
    @JvmField val memoryCacheKey: String?,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val precision: Precision,
    @JvmField val transformations: List<Transformation>,
    @JvmField val transitionFactory: Transition.Factory,
    @JvmField val headers: Headers,
    @JvmField val parameters: Parameters,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val placeholderFactory: DrawableFactory,
    @JvmField val errorFactory: DrawableFactory,
    @JvmField val fallbackFactory: DrawableFactory,
    @JvmField val transitionFactory2: DrawableFactory,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val sizeResolver: SuspendAction,
    @JvmField val scale: Scale,
    @JvmField val parameterMap: ParameterMap,
    @JvmField val placeholderResId: Int?,
    @JvmField val placeholderDrawable: Drawable?,
    @JvmField val errorResId: Int?,
    @JvmField val errorDrawable: Drawable?,
    @JvmField val defaults: ImageRequestKey,
    @JvmField val defaultsOverride: ImageDefaults
) {
    /**
     * Two requests are equal only when every constructor field is equal. The comparison uses ==,
     * so nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequest && context == other.context && data == other.data && target == other.target && listener == other.listener && memoryCacheKey == other.memoryCacheKey && bitmapConfig == other.bitmapConfig && precision == other.precision && transformations == other.transformations && transitionFactory == other.transitionFactory && headers == other.headers && parameters == other.parameters && allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy && placeholderFactory == other.placeholderFactory && errorFactory == other.errorFactory && fallbackFactory == other.fallbackFactory && transitionFactory2 == other.transitionFactory2 && placeholderResId == other.placeholderResId && placeholderDrawable == other.placeholderDrawable && errorResId == other.errorResId && errorDrawable == other.errorDrawable && lifecycle == other.lifecycle && sizeResolver == other.sizeResolver && scale == other.scale && parameterMap == other.parameterMap && defaults == other.defaults && defaultsOverride == other.defaultsOverride
    }

    /**
     * Folds the fields into one Int in declaration order and adds 0 for a null nullable field. Int
     * arithmetic wraps on overflow. Transformations and the boolean flags go through HashMixer and
     * BooleanHashMixer. Changing any multiplier or the order of steps changes every computed hash.
     */
    override fun hashCode(): Int {
        // 961 = 31^2 and 29791 = 31^3
        var result = context.hashCode() * 31
        // Example: a context hash of 1 gives 31 above, and a data hash of 2 then gives (2 + 31) *
        // 31 = 1023.
        result = (data.hashCode() + result) * 31
        result = (result + (target?.hashCode() ?: 0)) * 31
        result = (result + (listener?.hashCode() ?: 0)) * 961
        result = (result + (memoryCacheKey?.hashCode() ?: 0)) * 31
        result = (bitmapConfig.hashCode() + result) * 961
        result = (precision.hashCode() + result) * 29791
        result = HashMixer.mix(transformations, result, 31)
        result = ((transitionFactory.hashCode() + result) * 31 + headers.hashCode()) * 31
        // Only the backing map of parameters is hashed, not the Parameters object itself.
        result = BooleanHashMixer.mix(
            BooleanHashMixer.mix(
                BooleanHashMixer.mix(
                    BooleanHashMixer.mix((parameters.map.hashCode() + result) * 31, 31, true),
                    31,
                    allowHardware
                ),
                31,
                allowRgb565
            ),
            31,
            true
        )
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (placeholderFactory.hashCode() + result) * 31
        result = (errorFactory.hashCode() + result) * 31
        result = (fallbackFactory.hashCode() + result) * 31
        result = (transitionFactory2.hashCode() + result) * 31
        result = (lifecycle.hashCode() + result) * 31
        result = (sizeResolver.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        // As with parameters, only the map inside parameterMap is hashed.
        result = (parameterMap.map.hashCode() + result) * 961
        result = (result + (placeholderResId?.hashCode() ?: 0)) * 31
        result = (result + (placeholderDrawable?.hashCode() ?: 0)) * 31
        result = (result + (errorResId?.hashCode() ?: 0)) * 31
        result = (result + (errorDrawable?.hashCode() ?: 0)) * 29791
        result = (defaults.hashCode() + result) * 31
        // defaultsOverride is added last with no further multiply, so it sits at the lowest
        // weight.
        return defaultsOverride.hashCode() + result
    }

    /**
     * Callbacks for the stages of a load. Each method has an empty default body, so an
     * implementation overrides only the events it needs.
     */
    interface Listener {
        fun onError() {}

        fun onCancel() {}

        fun onStart() {}

        fun onSuccess() {}
    }

    /**
     * Collects options for one request. A null field means the option is not set, and build()
     * replaces it with a value from defaults or one derived from the target and context. headers,
     * parameters and parameterMap are vals, so they are fixed when the Builder is created.
     */
    class Builder {
        @JvmField val context: Context
        /**
         * Fallback values for options left null. build() reads bitmapConfig, the memory and
         * network cache policies and the drawable factories only from here.
         */
        @JvmField var defaults: ImageDefaults
        @JvmField var data: Any?
        @JvmField var target: ImageRequestListener?
        @JvmField var listener: Listener?
        @JvmField var memoryCacheKey: String?
        @JvmField var precision: Precision?
        @JvmField var transformations: List<Transformation>
        /**
         * setSize() sets this field. When it is null, build() takes defaults.transitionFactory.
         */
        @JvmField var transitionFactory: Transition.Factory?
        @JvmField val headers: Headers.Builder?
        @JvmField val parameters: LinkedHashMap<String, Any?>?
        @JvmField var allowHardware: Boolean?
        @JvmField var memoryCachePolicy: CachePolicy?
        @JvmField val parameterMap: ParameterMap.Builder?
        @JvmField var placeholderResId: Int?
        @JvmField var placeholderDrawable: Drawable?
        @JvmField var errorResId: Int?
        @JvmField var errorDrawable: Drawable?
        @JvmField var sizeResolver: SuspendAction?
        @JvmField var lifecycle: Lifecycle?
        @JvmField var sizeResolverOverride: SuspendAction?
        @JvmField var scale: Scale?

        constructor(context: Context) {
            this.context = context
            // Every option starts unset, so a build() right after this constructor takes its
            // values from ImageRequestUtils.EMPTY_CACHE, the target and the context.
            this.defaults = ImageRequestUtils.EMPTY_CACHE
            this.data = null
            this.target = null
            this.listener = null
            this.memoryCacheKey = null
            this.precision = null
            // Transformations start as an empty list rather than null, and build() passes them
            // through without any fallback.
            this.transformations = EmptyLists.EMPTY
            this.transitionFactory = null
            // headers, parameters and parameterMap stay null for this Builder, so build() uses
            // EMPTY_HEADERS, Parameters.EMPTY and ParameterMap.EMPTY.
            this.headers = null
            this.parameters = null
            this.allowHardware = null
            this.memoryCachePolicy = null
            this.parameterMap = null
            this.placeholderResId = null
            this.placeholderDrawable = null
            this.errorResId = null
            this.errorDrawable = null
            this.sizeResolver = null
            this.lifecycle = null
            this.sizeResolverOverride = null
            this.scale = null
        }

        /**
         * Rebuilds a Builder from a finished request. Caller-set options are read from
         * request.defaults, the ImageRequestKey stored by build(), so an option that was never set
         * stays unset. Example: if precision was never set, request.precision holds
         * defaults.precision, but request.defaults.precision is null, so this Builder's precision
         * is null and is resolved again on build.
         */
        constructor(request: ImageRequest, context: Context) {
            this.context = context
            // build() stores its ImageDefaults in defaultsOverride, so this restores the same
            // fallbacks.
            defaults = request.defaultsOverride
            data = request.data
            target = request.target
            listener = request.listener
            memoryCacheKey = request.memoryCacheKey
            val defaults2 = request.defaults
            precision = defaults2.precision
            transformations = request.transformations
            transitionFactory = defaults2.transitionFactory
            // Headers and parameters go into a new Headers.Builder and a new LinkedHashMap, so
            // edits here do not touch the source request's values.
            headers = request.headers.newBuilder()
            parameters = LinkedHashMap<String, Any?>(request.parameters.map)
            allowHardware = defaults2.allowHardware
            memoryCachePolicy = defaults2.memoryCachePolicy
            parameterMap = ParameterMap.Builder(request.parameterMap)
            placeholderResId = request.placeholderResId
            placeholderDrawable = request.placeholderDrawable
            errorResId = request.errorResId
            errorDrawable = request.errorDrawable
            sizeResolver = defaults2.sizeResolver
            // Lifecycle, the resolved size resolver and scale were derived from the old context or
            // target. They are kept only when the new context is the same object; otherwise they
            // are left null so that build() derives them again.
            if (request.context === context) {
                lifecycle = request.lifecycle
                // The request's resolved resolver becomes the override, which build() uses only
                // while sizeResolver is null.
                sizeResolverOverride = request.sizeResolver
                scale = request.scale
            } else {
                lifecycle = null
                sizeResolverOverride = null
                scale = null
            }
        }

        /**
         * Overrides defaults.allowHardware for this request. While the field stays null, the
         * default applies.
         */
        fun setAllowHardware(value: Boolean) {
            allowHardware = value
        }

        /**
         * Only reads builder fields and never writes them, so it can be called again. Each option
         * resolves in the same order: the value set here, then defaults, then a value derived from
         * the target view or context.
         */
        fun build(): ImageRequest {
            // The request's data field is non-null, so a missing data becomes
            // ArrayCopier.NULL_DATA.
            val dataObject = data ?: ArrayCopier.NULL_DATA
            val targetLocal = target
            val listenerLocal = listener
            val memoryCacheKeyLocal = memoryCacheKey
            // This builder cannot override bitmapConfig, the memory and network cache policies or
            // the four drawable factories; they come only from defaults.
            val bitmapConfig = defaults.bitmapConfig
            val precisionLocal = precision ?: defaults.precision
            val transformationsLocal = transformations
            val transitionFactoryLocal = transitionFactory ?: defaults.transitionFactory
            val headersLocal = headers?.build() ?: DefaultValues.EMPTY_HEADERS
            val parametersLocal = parameters?.let { Parameters(ParameterUtils.toImmutableMap(it)) }
                ?: Parameters.EMPTY
            val allowHardwareLocal = allowHardware ?: defaults.allowHardware
            val memoryCachePolicyLocal = defaults.memoryPolicy
            // The builder's memoryCachePolicy field supplies the disk cache policy. The memory
            // policy always comes from defaults.memoryPolicy.
            val diskCachePolicyLocal = memoryCachePolicy ?: defaults.diskPolicy
            val networkCachePolicyLocal = defaults.networkPolicy
            var lifecycleLocal = lifecycle
            if (lifecycleLocal == null) {
                // Walk the context chain until a LifecycleOwner is found
                var ownerContext: Context? = if (targetLocal is ViewTarget) targetLocal.view!!.context else context
                var found: Lifecycle? = null
                while (true) {
                    val current = ownerContext
                    if (current is LifecycleOwner) {
                        found = current.lifecycle
                        break
                    }
                    // A context that is neither a LifecycleOwner nor a ContextWrapper ends the
                    // walk. Example: a ContextThemeWrapper around a LifecycleOwner activity is
                    // unwrapped once through baseContext, and the activity's lifecycle is used.
                    if (current !is ContextWrapper) {
                        break
                    }
                    ownerContext = current.baseContext
                }
                // With no owner in the chain, for example an application context, the request
                // falls back to GlobalLifecycle.INSTANCE.
                lifecycleLocal = found ?: GlobalLifecycle.INSTANCE
            }
            // Size resolver precedence is the explicitly set sizeResolver first, then
            // sizeResolverOverride copied from an earlier request, then one derived from the
            // target.
            var request2 = sizeResolver
            if (request2 == null) {
                request2 = sizeResolverOverride
                if (request2 == null) {
                    if (targetLocal is ViewTarget) {
                        val view = targetLocal.view
                        var constraintSet: SuspendAction? = null
                        if (view != null) {
                            val scaleType = view.scaleType
                            // CENTER and MATRIX do not fit the image to the view, so the size is
                            // fixed at PixelSize.ORIGINAL.
                            if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                                constraintSet = FixedSizeResolver(PixelSize.ORIGINAL)
                            }
                        }
                        request2 = constraintSet
                        if (request2 == null) {
                            // Any other scale type, or a null view, falls through to wrapping the
                            // view, possibly null, in ViewWrapper.
                            request2 = ViewWrapper(view)
                        }
                    } else {
                        // When there is no view target, the size comes from ScreenSizeResolver on
                        // the builder's context.
                        request2 = ScreenSizeResolver(context)
                    }
                }
            }
            // Scale is derived only when unset. The builder's own sizeResolver field is checked
            // for a ViewSizeResolver, not the resolver picked above, and then the target's view is
            // tried. Example: a ViewTarget on an ImageView with CENTER_CROP gives FILL.
            val scaleLocal = scale ?: run {
                val view3 = (sizeResolver as? ViewSizeResolver)?.view ?: (targetLocal as? ViewTarget)?.view
                if (view3 is ImageView) {
                    // Ordinals 2, 3, 4 and 7 are FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE,
                    // which give FIT. FIT_XY, CENTER, CENTER_CROP, MATRIX and a null scaleType give
                    // FILL.
                    when (view3.scaleType?.ordinal) {
                        2, 3, 4, 7 -> Scale.FIT
                        else -> Scale.FILL
                    }
                } else {
                    // A view that is not an ImageView, or no view at all, gives FIT.
                    Scale.FIT
                }
            }
            // As with parameters, the parameter map is frozen into an immutable copy, or EMPTY
            // when this builder never had one.
            val parameterMapLocal = parameterMap?.let { ParameterMap(ParameterUtils.toImmutableMap(it.map)) }
                ?: ParameterMap.EMPTY
            val placeholderResIdLocal = placeholderResId
            val placeholderDrawableLocal = placeholderDrawable
            val errorResIdLocal = errorResId
            val errorDrawableLocal = errorDrawable

            // Options as they were set on this builder, before defaults were applied
            val defaultsOverrideLocal = ImageRequestKey(
                sizeResolver,
                transitionFactory,
                precision,
                allowHardware,
                memoryCachePolicy
            )

            // The ImageRequestKey of caller-set options goes into the request's defaults field,
            // and the ImageDefaults into defaultsOverride; the copying constructor reads both
            // back. allowRgb565 is always false.
            return ImageRequest(
                context,
                dataObject,
                targetLocal,
                listenerLocal,
                memoryCacheKeyLocal,
                bitmapConfig,
                precisionLocal,
                transformationsLocal,
                transitionFactoryLocal,
                headersLocal,
                parametersLocal,
                allowHardwareLocal,
                false,
                memoryCachePolicyLocal,
                diskCachePolicyLocal,
                networkCachePolicyLocal,
                defaults.placeholderFactory,
                defaults.errorFactory,
                defaults.fallbackFactory,
                defaults.transitionFactory2,
                lifecycleLocal,
                request2,
                scaleLocal,
                parameterMapLocal,
                placeholderResIdLocal,
                placeholderDrawableLocal,
                errorResIdLocal,
                errorDrawableLocal,
                defaultsOverrideLocal,
                defaults
            )
        }

        /**
         * Shorthand for setSize(100).
         */
        fun setSizeDefault() {
            setSize(100)
        }

        /**
         * Sets the transition. A positive duration gives a CrossfadeFactory, while 0 or a negative
         * value gives Transition.Factory.NONE. Example: setSize(300) yields CrossfadeFactory(300,
         * 2), and setSize(0) yields NONE.
         */
        fun setSize(duration: Int) {
            transitionFactory = if (duration > 0) {
                CrossfadeTransition.CrossfadeFactory(duration, 2)
            } else {
                Transition.Factory.NONE
            }
        }

        /**
         * The error resource and error drawable exclude each other, so setting one clears the
         * other. The drawable setter resets the resource id to 0 rather than null.
         */
        fun setErrorResId(resId: Int) {
            errorResId = resId
            errorDrawable = null
        }

        fun setErrorDrawable(drawable: Drawable?) {
            errorDrawable = drawable
            errorResId = 0
        }

        /**
         * The placeholder resource and drawable exclude each other in the same way, and the
         * drawable setter leaves the resource id at 0.
         */
        fun setPlaceholderResId(resId: Int) {
            placeholderResId = resId
            placeholderDrawable = null
        }

        fun setPlaceholder(drawable: Drawable?) {
            placeholderDrawable = drawable
            placeholderResId = 0
        }

        /**
         * Switching to an ImageView target clears the values tied to the old target, so build()
         * derives lifecycle, size resolver and scale from this view.
         */
        fun setTarget(view: ImageView) {
            target = ImageViewTarget(view)
            lifecycle = null
            sizeResolverOverride = null
            scale = null
        }
    }
}
