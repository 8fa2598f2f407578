package unnamed

import android.os.Build
import android.view.Window

object SystemBarHelper {
    /** Edge-to-edge: no contrast scrim behind the transparent system bars (API 29+). */
    fun configure(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }
    }
}
