/*
 * Holds an arithmetic helper, a throwing helper and a feature callback.
 */
package unnamed;

public final class PreconditionUtils implements FeatureCheck.Callback {
    public static int computeOffset(int i, int i2, int i3, int i4) {
        // Example: (10, 5, 3, 2) gives 10 + 5 - 3 + 2 = 14.
        return i + i2 - i3 + i4;
    }

    public static void throwIllegal(String str, Object obj, Object obj2) {
        // The message is str followed directly by both values, with no separators.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    @Override
    public void onEnabled(boolean z) {
        // A false value leaves the flag unchanged; this callback never resets it.
        if (z) {
            com.facebook.g.q_2 = true;
        }
    }
}
