/*
 * Holds an image path with its width and height; toString labels it Result.
 */
package unnamed

data class ImageResult(val path: String, val width: Int, val height: Int) {
    override fun toString(): String = "Result(path=$path, width=$width, height=$height)"
}
