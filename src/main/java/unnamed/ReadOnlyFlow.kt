/*
 * Marker interface that adds no members to FlowSource.
 */
package unnamed

interface ReadOnlyStateFlow : FlowSource
