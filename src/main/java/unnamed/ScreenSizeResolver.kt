/*
 * Resolves a square size whose sides equal the display's longer dimension in pixels; for example,
 * a 1080×2400 display gives 2400×2400.
 */
package unnamed

import android.content.Context

class ScreenSizeResolver(private val context: Context) : SuspendAction {

    override suspend fun run(): Size {
        val size = context.resources.displayMetrics
            .run { maxOf(widthPixels, heightPixels) }
            .let { Dimension.Pixels(it) }

        return Size(size, size)
    }

    /**
     * Resolvers with equal contexts are equal, and hashCode follows the same rule.
     */
    override fun equals(other: Any?) = other is ScreenSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
