/*
 * Contract for scopes that report whether they are active and may expose a HandlerList.
 */
package unnamed

interface ActiveScope {

    fun list(): HandlerList?

    fun isActive(): Boolean

}
