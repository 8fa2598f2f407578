package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void clearLightSystemBars(WindowInsetsController controller) {
        // The second argument is the mask of appearance flags that the call may change.
        controller.setSystemBarsAppearance(0, 0);
    }
}
