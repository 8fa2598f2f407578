package unnamed

/**
 * The request passed to UserInfoUpdater.update.
 */
interface UpdateRequest
