package unnamed

/**
 * A type with no members; only the type matters (EmptyMarker).
 */
interface Marker
