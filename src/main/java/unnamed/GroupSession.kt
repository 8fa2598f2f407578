package unnamed

/**
 * The session a GroupService exposes.
 */
interface GroupSession
