/*
 * Holds two shared instances, of SharingStartedEagerly and EntranceAnimations, created on first
 * access.
 */
package unnamed

object SerializerHolder {
    @JvmStatic
    val primaryConverter: SharingStartedEagerly = SharingStartedEagerly()
    @JvmStatic
    val secondaryConverter: EntranceAnimations = EntranceAnimations()
}
