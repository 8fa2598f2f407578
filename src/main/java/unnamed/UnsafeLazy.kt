/*
 * A Lazy that already holds its value and always reports initialized.
 */
package unnamed

import java.io.Serializable

internal class UnsafeLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
