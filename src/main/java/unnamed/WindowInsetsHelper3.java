package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper3 {
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Clears only the bits in mask 8 and leaves the other appearance flags as they are.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
