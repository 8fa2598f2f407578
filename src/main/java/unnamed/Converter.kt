/*
 * Declares a conversion from one value to another type, given image request options.
 */
package unnamed

interface Converter<T, V> {
    fun convert(value: T, options: ImageRequestOptions): V
}
