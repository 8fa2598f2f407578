/*
 * Maps a file-scheme or scheme-less URI with an absolute path to a File, and returns null
 * otherwise.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class UriToFileConverter : Converter<Uri, File?> {

    override fun convert(value: Uri, options: ImageRequestOptions): File? = if (!value.isInvalid && (value.scheme == null || ContentResolver.SCHEME_FILE == value.scheme)) {
        // The path must start with '/' and have at least one segment, so a bare "/" yields null.
        if ((value.path ?: "").run { isNotEmpty() && get(0) == '/' } && value.pathSegments.firstOrNull() != null) {
            if (value.scheme != ContentResolver.SCHEME_FILE) {
                // Without a scheme the whole URI string is the path, so "/sdcard/a.jpg" becomes
                // that file.
                File(value.toString())
            } else {
                value.path?.run { File(this) }
            }
        } else null
    } else null
}
