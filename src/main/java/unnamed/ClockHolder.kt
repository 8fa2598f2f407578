/*
 * Holds one shared function that returns the current wall-clock time in milliseconds.
 */
package unnamed

object ClockHolder {
    @JvmField
    val clock: () -> Long = System::currentTimeMillis
}
