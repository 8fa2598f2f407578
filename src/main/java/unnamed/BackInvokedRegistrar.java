/*
 * Registers the callback with the dispatcher at the highest standard priority, so it is invoked
 * before callbacks registered at default priority.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedRegistrar {
   public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
      // 1000000 is the overlay priority
      dispatcher.registerOnBackInvokedCallback(1000000, callback);
   }
}
