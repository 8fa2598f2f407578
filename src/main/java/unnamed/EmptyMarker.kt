/*
 * Marker implementation with no members or state of its own.
 */
package unnamed

class EmptyMarker : Marker
