/*
 * Registry subtype that adds a type parameter Q and no members.
 */
package unnamed

interface TypedRegistry<Q> : Registry
