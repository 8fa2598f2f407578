/*
 * Class whose toString always returns the fixed text SharingStarted.Eagerly.
 */
package unnamed

class a23 {
    override fun toString(): String = "SharingStarted.Eagerly"
}
