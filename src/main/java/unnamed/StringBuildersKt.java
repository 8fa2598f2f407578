/*
 * String helpers. One joins a prefix, a fragment's string form and a suffix. The other appends two
 * values to a builder and always throws IllegalArgumentException with the result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class StringBuildersKt {
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder before throwing, so the builder keeps the appended text
     * afterwards.
     */
    public static void throwWithMessage(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }
}
