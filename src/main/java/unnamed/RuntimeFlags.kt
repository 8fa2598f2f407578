/*
 * One global mutable flag, false by default, exposed to Java as a static field.
 */
package unnamed

object RuntimeFlags {
    @kotlin.jvm.JvmField
    var enabled: Boolean = false
}
