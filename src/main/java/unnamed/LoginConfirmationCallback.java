/*
 * Handles the response to a device login's user info request. On an error it reports to the
 * dialog. Otherwise it reads the id, permissions and name, cleans up the pending device request,
 * and either finishes the login or first shows a one-time confirmation prompt when app settings
 * require one. The token and dates captured at construction are passed through unchanged to
 * completeLogin or to the confirm listener.
 */
package unnamed;

import android.app.AlertDialog;

import com.funnyai.chatplay.R;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginConfirmationCallback implements com.facebook.h.b {
  public final String accessToken;
  public final Date expirationTime;
  public final Date lastRefreshTime;
  public final DeviceLoginDialog host;

  public LoginConfirmationCallback(DeviceLoginDialog dialog, String token, Date expiration, Date lastRefresh) {
    this.host = dialog;
    this.accessToken = token;
    this.expirationTime = expiration;
    this.lastRefreshTime = lastRefresh;
  }

  @Override
  public final void a(com.facebook.l response) {
    DeviceLoginDialog dialog = this.host;
    String token = this.accessToken;
    Date expiration = this.expirationTime;
    Date lastRefresh = this.lastRefreshTime;
    // A dialog that has already completed ignores late responses.
    if (dialog.completed.get()) {
      return;
    }
    com.facebook.f error = response.c_3;
    if (error != null) {
      ReportingException exception = error.p;
      // An error with no wrapped exception still reports a new ReportingException, so onError
      // always receives a non-null value.
      dialog.onError(exception == null ? new ReportingException() : exception);
      return;
    }
    String userId;
    DeviceLoginDialog.PermissionLists permissions;
    String name;
    try {
      JSONObject data = response.b_3;
      // A missing body is treated as empty JSON, so getString throws a JSONException, which is
      // sent to onError.
      if (data == null) {
        data = new JSONObject();
      }
      userId = data.getString("id");
      permissions = ((DeviceLoginDialog.Companion) null).parsePermissions(data);
      name = data.getString("name");
    } catch (JSONException e) {
      dialog.onError(new ReportingException(e));
      return;
    }
    DeviceLoginDialog.RequestState requestState = dialog.requestState;
    if (requestState != null) {
      // The device request is cleaned up once the response has parsed, before either confirmation
      // or completion.
      DeviceRequests.cleanUp(requestState.userCode);
    }
    AppSettings settings = AppSettingsCache.getSettings(com.facebook.g.b());
    // The settings may be null; comparing with Boolean.TRUE treats missing settings as not
    // requiring confirmation.
    if (Equality.areEqual(settings != null ? Boolean.valueOf(settings.smartLoginOptions.contains(ConfirmMode.RequireConfirm)) : null, Boolean.TRUE)
        && !dialog.confirmationShown) {
      // The flag is set before the prompt is shown, so any later call with it set skips the prompt
      // and completes directly.
      dialog.confirmationShown = true;
      String message = dialog.getResources().getString(R.string.com_facebook_smart_login_confirmation_title);
      String continueAs = dialog.getResources().getString(R.string.com_facebook_smart_login_confirmation_continue_as);
      String cancel = dialog.getResources().getString(R.string.com_facebook_smart_login_confirmation_cancel);
      // Inserts the user's name into the continue-as text.
      String positiveSide = String.format(continueAs, Arrays.copyOf(new Object[]{name}, 1));
      AlertDialog.Builder confirm = new AlertDialog.Builder(dialog.getContext());
      // The continue-as text is on the negative button, which confirms the login; cancel is on the
      // positive button.
      confirm.setMessage(message).setCancelable(true)
          .setNegativeButton(positiveSide, new ConfirmLoginListener(dialog, userId, permissions, token, expiration, lastRefresh))
          .setPositiveButton(cancel, new CancelLoginListener(dialog));
      confirm.create().show();
      return;
    }
    dialog.completeLogin(userId, permissions, token, expiration, lastRefresh);
  }
}
