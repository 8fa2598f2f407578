/*
 * Pairs a drawable with a visibility flag; two holders are equal, and hash alike, when both the
 * drawable and the flag are equal.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableHolder(val drawable: Drawable, val visible: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is DrawableHolder) && drawable == other.drawable && visible == other.visible
    }

    override fun hashCode(): Int = 31 * drawable.hashCode() + visible.hashCode()
}
