/*
 * Dialog click handler that returns at once if CrashShield has already recorded its guard class;
 * otherwise it makes its library calls and stores express_login_allowed as false in the owner's
 * preferences. Any Throwable goes to CrashShield.handleCrash with that same guard class instead of
 * leaving onClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.facebook.login.widget.LoginButton;

import java.util.Date;

public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final LoginStateManager owner;

    public LogoutClickListener(LoginStateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (CrashShield.reportedObjects.contains(LoginButton.b.class)) {
            return;
        }
        try {
            LoginStateManager owner = this.owner;
            owner.getClass();

            Date date = com.facebook.a.s;

            com.facebook.c.f.a().c(null, true);

            ((com.facebook.d.b) null).a(null);

            com.facebook.n.d.a().a(null, true);

            final SharedPreferences.Editor edit = owner.preferences.edit();
            edit.putBoolean("express_login_allowed", false);
            // apply writes in the background, so the click returns before the value reaches disk.
            edit.apply();
        } catch (Throwable t) {
            CrashShield.handleCrash(LoginButton.b.class, t);
        }
    }
}
