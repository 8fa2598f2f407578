package unnamed

/**
 * The context passed to UserInfoUpdater.update.
 */
interface UpdateContext
