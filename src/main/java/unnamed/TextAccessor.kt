/*
 * Contract for reading a component's text as a String and replacing it.
 */
package unnamed

interface TextAccessor {
    fun getText(): String
    fun setText(text: String)
}
