/*
 * Requests moment images, passing the fragment's current message count.
 */
package unnamed

class MomentImagesFetcher(private val fragment: MomentDoingFragment) {
    suspend fun fetch() = ApiServiceHolder.api.getMomentImages(fragment.getMessageCount())
}
