/*
 * Sets a window's display cutout mode to 1, which WindowManager defines as short edges.
 */
package unnamed;

import android.view.WindowManager;

public final class LayoutCutoutHelper {
    public static void enableCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
