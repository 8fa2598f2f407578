package unnamed

/**
 * What a UserInfoUpdater.Provider provides (possibly null).
 */
interface ProvidedItem
