/*
 * Holds a static method that does nothing when called.
 */
package unnamed;

public final class NoopHelper {
    public static void doNothing() {
    }
}
