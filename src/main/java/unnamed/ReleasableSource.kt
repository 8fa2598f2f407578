/*
 * Declares a suspending fetch, a count and a release, left to implementers.
 */
package unnamed

interface ReleasableSource {

    suspend fun fetch(): Any?

    fun count(): Int

    fun release()

}
