/*
 * Holds an image URI with its width, height and id. Equality and the hash both cover all four
 * fields.
 */
package unnamed

import android.net.Uri

class ImageUri(val width: Int, val uri: Uri, val height: Int, val id: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUri) return false
        if (uri != other.uri) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        val num1 = uri.hashCode() * 31
        // Expands to ((uri*31 + width)*31 + height)*31 + id, so equal objects get equal hashes.
        return id.hashCode() + (height + (width + num1) * 31) * 31
    }

    override fun toString(): String {
        return "ImageUri(uri=$uri, width=$width, height=$height, id=$id)"
    }
}
