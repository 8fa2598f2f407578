/*
 * Always throws IllegalArgumentException; for example, length 10 and limit 8 give "Length too
 * large: 10 > 8".
 */
package unnamed;

public final class LengthValidator {
    public static void throwIfLengthTooLarge(final int length, final int limit) {
        throw new IllegalArgumentException("Length too large: " + length + " > " + limit);
    }
}
