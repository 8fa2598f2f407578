/*
 * Caches the JVM's available processor count, read once on first access.
 */
package unnamed

object CpuInfo {
    val cpuCount: Int = Runtime.getRuntime().availableProcessors()
}
