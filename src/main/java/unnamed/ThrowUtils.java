/*
 * Throws fixed exceptions: NoSuchElementException, or IllegalStateException naming a
 * present-but-null source subfield by index and owning object.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowUtils {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj.toString());
    }
}
