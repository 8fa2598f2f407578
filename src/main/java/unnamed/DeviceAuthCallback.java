/*
 * Handles the server reply to a device-login code request for DeviceAuthDialog. Errors are passed
 * to the dialog's onError. A successful JSON body is parsed into a RequestState that is installed
 * only when every field parses. Replies that arrive while the dialog is being destroyed are
 * dropped.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceAuthCallback implements com.facebook.h.b {
   public final DeviceAuthDialog handler;

   public DeviceAuthCallback(DeviceAuthDialog handler) {
      this.handler = handler;
   }

   @Override
   public final void a(com.facebook.l response) {
      DeviceAuthDialog dialog = this.handler;
      // Late replies after teardown are ignored, so that no state reaches a dialog that is going
      // away.
      if (dialog.isBeingDestroyed) {
         return;
      }

      com.facebook.f error = response.c_3;
      if (error != null) {
         SdkException exception = error.p;
         // Substitutes a blank SdkException when the error carries none, so onError always gets a
         // non-null exception.
         dialog.onError(exception == null ? new SdkException() : exception);
         return;
      }

      JSONObject json = response.b_3;
      if (json == null) {
         // A missing body becomes an empty object, so the first getString throws JSONException and
         // is reported through onError.
         json = new JSONObject();
      }

      DeviceAuthDialog.RequestState state = new DeviceAuthDialog.RequestState();

      try {
         state.userCode = json.getString("user_code");
         // Builds the authorization URI by putting the user code into a fixed template, using an
         // English locale so formatting does not depend on the device locale.
         state.authorizationUri = String.format(Locale.ENGLISH, "https://facebook.com/device?user_code=%1$s&qr=1", Arrays.copyOf(new Object[]{state.userCode}, 1));
         state.requestCode = json.getString("code");
         state.interval = json.getLong("interval");
      } catch (JSONException e) {
         dialog.onError(new SdkException(e));
         return;
      }

      // Reached only when all four fields parsed; a partly filled state is never installed.
      dialog.setCurrentRequestState(state);
   }
}
