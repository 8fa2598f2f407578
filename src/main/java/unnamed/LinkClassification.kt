/*
 * Holds an optional detail and an applink flag. toString gives "Applink(x)" for the flag set with
 * detail "x", and just "Unclassified" when detail is null and the flag is false.
 */
package unnamed

class LinkClassification(val detail: String?, val applink: Boolean) {

    override fun toString() = buildString {
        val type = if (applink) "Applink" else "Unclassified"
        if (detail != null) append(type).append('(').append(detail).append(')')
        else append(type)
    }
}
