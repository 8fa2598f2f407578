package unnamed;

import java.util.List;

/**
 * Combines a list's hash code with a seed and a multiplier.
 */
public final class HashUtil {
    public static int combineHash(List<?> list, int h, int h0) {
        // Example: hashCode 5, h 1, h0 31 gives (5 + 1) * 31 = 186; overflow wraps silently.
        return (list.hashCode() + h) * h0;
    }
}
