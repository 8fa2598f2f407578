package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper3 {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // Clears only the light status bar flag and leaves the other appearance flags as they are.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
