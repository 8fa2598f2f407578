package unnamed

/**
 * A lock that is taken and released on behalf of an owner object.
 */
public interface Mutex {
    public val isLocked: Boolean
    public val onLock: ParamPair<Any?, Mutex>
    public fun holdsLock(owner: Any): Boolean
    /**
     * The Boolean reports whether the lock was taken for owner.
     */
    public fun tryLock(owner: Any?): Boolean
    public suspend fun lock(owner: Any?)
    public fun unlock(owner: Any?)
}
