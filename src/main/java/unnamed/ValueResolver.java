/*
 * Resolves a TransportBackend from a string, with the lookup rules left to each implementation.
 */
package unnamed;

public interface ValueResolver {
    TransportBackend get(String str);
}
