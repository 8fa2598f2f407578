package unnamed

/**
 * Base of ScopedSource and ScopedSource.Marker; it declares no members.
 */
interface BaseSource
