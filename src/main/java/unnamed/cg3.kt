/*
 * Declares a single callback, b, that receives an or2 segment and an index.
 */
package unnamed

interface cg3 {
    fun b(segment: or2<*>, index: Int)
}
