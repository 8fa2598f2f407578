/*
 * Declares an item exposing a name, a numeric id and a title.
 */
package unnamed

interface NamedItem {
    fun name(): String

    fun getId(): Int

    fun getTitle(): String
}
