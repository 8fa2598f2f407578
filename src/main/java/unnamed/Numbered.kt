package unnamed

/**
 * Just an interface for class containing integer value
 */
interface Numbered { val number: Int }
