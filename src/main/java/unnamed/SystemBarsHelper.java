package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void syncSystemBarsAppearance(WindowInsetsController controller) {
        // The second argument is the mask of appearance flags that the call may change. With an
        // empty mask no flag changes; the call only brings the controller's appearance up to date.
        controller.setSystemBarsAppearance(0, 0);
    }
}
