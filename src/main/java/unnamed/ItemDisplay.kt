/*
 * Contract for items that supply an icon and an image request.
 */
package unnamed

import android.graphics.drawable.Drawable

abstract class ItemDisplay {
    abstract fun getIcon(): Drawable

    abstract fun getItemInfo(): ImageRequest
}
