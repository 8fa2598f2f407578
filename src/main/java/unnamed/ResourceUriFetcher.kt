/*
 * Turns a named android.resource URI into its numeric-id form, returning null for other schemes or
 * shapes.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri

class ResourceUriFetcher : Mapper<Uri, Uri> {

    // Maps "android.resource://package/type/name" to "android.resource://package/id".
    override fun map(data: Uri, options: Options): Uri? {
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            null
        } else {
            val authority = data.authority
            if (authority == null || authority.isBlank() || data.pathSegments.size != 2) {
                return null
            }
            val packageName = data.authority ?: ""
            // Throws NameNotFoundException if the package is not installed.
            val resources = options.context.packageManager.getResourcesForApplication(packageName)
            val pathSegments = data.pathSegments
            val resId = resources.getIdentifier(pathSegments[1], pathSegments[0], packageName)
            // getIdentifier returns 0 for an unknown name or type, so check throws
            // IllegalStateException.
            check(resId != 0) { "Invalid android.resource URI: $data" }
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
        }
    }
}
