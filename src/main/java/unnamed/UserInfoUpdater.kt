/*
 * Contract for handling an update request in a context, with a provider of nullable items.
 */
package unnamed

interface UserInfoUpdater {
    fun update(request: UpdateRequest, context: UpdateContext): Any?

    fun interface Provider {
        fun provide(): ProvidedItem?
    }
}
