/*
 * A value key over optional image request settings. Keys with the same settings compare equal and
 * produce the same hash.
 */
package unnamed

class ImageRequestKey(
    val request: SuspendAction?,
    val transitionFactory: Transition.Factory?,
    val diskPolicy: DiskPolicy?,
    val allowHardware: Boolean?,
    val scale: ScaleMode?,
) {

    /**
     * request and transitionFactory are compared with equals, while diskPolicy and scale must be
     * the very same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ImageRequestKey &&
                request == other.request &&
                transitionFactory == other.transitionFactory &&
                diskPolicy === other.diskPolicy &&
                allowHardware == other.allowHardware &&
                scale === other.scale
    }

    /**
     * Each null field contributes 0, so a key whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        // Multipliers are powers of 31 (31^6, 31, 31^2, 31^3, 31)
        var result = (request?.hashCode() ?: 0) * 887503681
        result = (result + (transitionFactory?.hashCode() ?: 0)) * 31
        result = (result + (diskPolicy?.hashCode() ?: 0)) * 961
        result = (result + (allowHardware?.hashCode() ?: 0)) * 29791
        return (result + (scale?.hashCode() ?: 0)) * 31
    }
}
