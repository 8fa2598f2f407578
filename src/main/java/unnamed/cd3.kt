/*
 * Builds a cache key from a Uri. For android.resource URIs, the current night-mode bits are
 * appended, so the same resource keys differently in light and dark mode.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri

class cd3 : fi1 {
    override fun a(data: kotlin.Any, options: c92): String {
        val uri = data as Uri
        if (uri.scheme == "android.resource") {
            val s = uri.toString()
            val configuration: Configuration = options.a.getResources().getConfiguration()
            val configs: Array<Bitmap.Config> = r.a
            // night-mode bits of the UI mode
            return s + "-" + (configuration.uiMode and 0x30)
        }
        return uri.toString()
    }
}
