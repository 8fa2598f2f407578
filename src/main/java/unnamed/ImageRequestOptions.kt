/*
 * Holds the settings an image request is decoded and cached with, and gives them value equality so
 * two option sets can be compared or used as keys. equals checks every property, except that
 * colorSpace counts only on API 26 and above. hashCode folds every field, colorSpace included,
 * into one number.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import okhttp3.Headers

class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val sizeResolver: SizeResolver,
    val precision: Precision,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: TagSet,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    /**
     * Returns true at once for the same instance and false for any other type. Otherwise every
     * property must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestOptions) return false

        // Below API 26 the colorSpace check is skipped, so two options that differ only in
        // colorSpace compare equal there.
        return context == other.context && config == other.config
                && (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace)
                && sizeResolver == other.sizeResolver
                && precision == other.precision
                && allowRgb565 == other.allowRgb565
                && premultipliedAlpha == other.premultipliedAlpha
                && allowHardware == other.allowHardware
                && diskCacheKey == other.diskCacheKey
                && headers == other.headers
                && tags == other.tags
                && parameters == other.parameters
                && memoryCachePolicy == other.memoryCachePolicy
                && diskCachePolicy == other.diskCachePolicy
                && networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, and a null
     * field adds 0. For field hashes 1 then 2 this gives 31*1+2 = 33. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
