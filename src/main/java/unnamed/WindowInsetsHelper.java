/*
 * Creates a WindowInsets.Builder starting from the given insets' values.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
