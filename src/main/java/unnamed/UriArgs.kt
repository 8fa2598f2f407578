/*
 * SourceData metadata that carries a single Uri.
 */
package unnamed

import android.net.Uri

class UriArgs(
    val uri: Uri,
) : SourceData.Metadata()
