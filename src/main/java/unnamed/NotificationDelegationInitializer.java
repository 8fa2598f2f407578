/*
 * Sets up notification delegation when the "proxy_notification_initialized" preference is not yet
 * true. It reads whether delegation is enabled from the app's manifest meta-data and, on Android Q
 * or later, runs DelegationSetupTask with that value and a TaskCompletionSource; below Q it only
 * creates an already finished task. Neither task is returned or awaited, so callers get no
 * completion signal.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class NotificationDelegationInitializer {
    public static void initialize(Context context) {
        // The flag is only read here; this method never writes it.
        if (!PreferencesProvider.get(context).getBoolean("proxy_notification_initialized", false)) {
            // Delegation defaults to enabled unless the manifest meta-data turns it off.
            boolean enabled;
            try {
                Context applicationContext = context.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, without which metaData would not be
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                            128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null
                                && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            // A key whose value is not a boolean reads as false through
                            // getBoolean.
                            enabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        } else {
                            enabled = true;
                        }
                    } else {
                        enabled = true;
                    }
                } else {
                    enabled = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // A failed package lookup also falls back to enabled.
                enabled = true;
            }
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult(null);
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                // run() is called directly, so the setup starts on the calling thread.
                new DelegationSetupTask(context, enabled, taskCompletionSource).run();
                taskCompletionSource.getTask();
            }
        }
    }
}
