/*
 * Opens this app's system notification settings from the given activity, and tries the app details
 * screen if that fails. invoke always returns Unit: errors from either attempt are caught and
 * never reach the caller.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

public final class OpenAppSettingsAction implements kotlin.jvm.functions.Function0<Object> {
    public final FragmentActivity activity;

    public OpenAppSettingsAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        FragmentActivity fragmentActivity = activity;
        NotificationPermissionHelper notificationPermissionHelper = NotificationPermissionHelper.INSTANCE;
        notificationPermissionHelper.getClass();
        try {
            // NEW_TASK is set so the settings screen opens as its own task.
            Intent putExtra = new Intent()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    );
            // From API 26 the notification settings screen takes the package as an extra; below
            // that, the app details page is addressed with a package: URI instead.
            if (Build.VERSION.SDK_INT >= 26) {
                putExtra.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                putExtra.putExtra(Settings.EXTRA_APP_PACKAGE,
                        fragmentActivity.getPackageName());
            } else {
                putExtra.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                putExtra.setData(Uri.fromParts("package", fragmentActivity.getPackageName(),
                        null));
            }
            fragmentActivity.startActivity(putExtra);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            // Any failure, such as ActivityNotFoundException when nothing handles the intent, is
            // kept as the result instead of propagating.
            result = e;
        }
        // Fall back to the app details screen if the first attempt failed
        if (result instanceof Throwable) {
            try {
                Intent addFlags = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                        "package",
                        fragmentActivity.getPackageName(), null
                )).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The fallback starts only if some activity resolves the intent; otherwise nothing
                // happens.
                if (addFlags.resolveActivity(fragmentActivity.getPackageManager()) != null) {
                    fragmentActivity.startActivity(addFlags);
                }
            } catch (Throwable ignored) {
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
