package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object ImageRequestUtils {

    @JvmField
    val EMPTY_CACHE = CacheMap(0)

    /**
     * Whether the request may complete with a size that is not exact,
     * as decided by [ImageRequest.precision].
     */
    @JvmStatic
    fun ImageRequest.isRequestSettled(): Boolean {
        val precision = this.precision
        val target = this.target
        val sizeResolver = this.sizeResolver
        // EXACT never allows an inexact size and INEXACT always does. AUTOMATIC allows one only in
        // the two cases below.
        return when (precision) {
            Precision.EXACT -> false
            Precision.INEXACT -> true
            Precision.AUTOMATIC -> {
                if (this.defaults.sizeResolver == null && sizeResolver is DisplaySizeResolver) {
                    // No size resolver was set explicitly and the display size is used.
                    true
                } else if (target is ViewTarget && sizeResolver is ViewSizeResolver) {
                    // The target's view is the view the size is resolved from.
                    target.view != null && target.view === sizeResolver.view
                } else {
                    false
                }
            }
        }
    }

    /**
     * Resolve the drawable from [placeholderDrawable] or, if it is unset, from [placeholderResId].
     */
    @JvmStatic
    fun resolvePlaceholder(request: ImageRequest, placeholderDrawable: Drawable?, placeholderResId: Int?): Drawable? {
        return when {
            // An explicit drawable takes priority over the resource id.
            placeholderDrawable != null -> placeholderDrawable
            placeholderResId != null -> {
                // Resource id 0 means no placeholder, and null is returned instead of an error.
                if (placeholderResId == 0) return null

                val context = request.context
                // A nonzero id that does not resolve throws IllegalStateException.
                AppCompatResources.getDrawable(context, placeholderResId)
                    ?: error("Invalid resource ID: $placeholderResId")
            }

            else -> null
        }
    }
}
