/*
 * Unboxes an Integer, throwing NullPointerException when it is null.
 */
package unnamed;

public final class IntegerUnboxer {
    public static int unbox(Integer value, String name, String message) {
        int i = value;
        return i;
    }
}
