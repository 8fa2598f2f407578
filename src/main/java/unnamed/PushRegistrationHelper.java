/*
 * Works out push registration details: a sender id from the app options, the app's version from
 * the package manager, and which registration route the gms package offers. isGcmAvailable caches
 * its probe result in registrationType, and getVersionCode loads the version fields lazily; both
 * run under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.List;

public final class PushRegistrationHelper {
    public int registrationType = 0;
    public final Context context;
    public String versionCode;
    public String versionName;
    public int retryCount;

    public PushRegistrationHelper(Context context) {
        this.context = context;
    }

    /**
     * Prefers gcmSenderId. Otherwise it uses applicationId, and for an id starting with "1:"
     * returns the second colon-separated field, so "1:123456:android:abc" gives "123456". An id
     * without that prefix is returned whole.
     */
    public static String getSenderId(AppHandle app) {
        app.checkNotDeleted();
        AppOptions options = app.options;
        String str = options.gcmSenderId;
        if (str != null) {
            return str;
        }
        app.checkNotDeleted();
        String str2 = options.applicationId;
        if (!str2.startsWith("1:")) {
            return str2;
        }
        String[] split = str2.split(":");
        // split drops trailing empty strings, so "1:" yields one element and this returns null.
        if (split.length < 2) {
            return null;
        }
        String str3 = split[1];
        // "1::x" yields an empty second field, which also returns null.
        if (str3.isEmpty()) {
            return null;
        }
        return str3;
    }

    /**
     * Loads on the first call. If the package lookup fails, versionCode stays null, so every later
     * call retries the load.
     */
    public final synchronized String getVersionCode() {
        if (this.versionCode == null) {
            loadAppVersion();
        }
        return this.versionCode;
    }

    public final boolean isGcmAvailable() {
        int i;
        synchronized (this) {
            int i2 = this.registrationType;
            // Probes only when registrationType is 0; a cached 1 or 2 returns true straight away.
            if (i2 == 0) {
                PackageManager packageManager = this.context.getPackageManager();
                // -1 is PackageManager.PERMISSION_DENIED. If gms lacks the send permission the
                // result is false and registrationType stays 0, so the next call probes again.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") != -1) {
                    // On Android O and later, the type becomes 2 whether or not a token-request
                    // receiver is found.
                    if (PlatformVersion.isAtLeastO()) {
                        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                        intent.setPackage("com.google.android.gms");
                        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
                        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
                            this.registrationType = 2;
                            i = 2;
                            i2 = i;
                            return i2 != 0;
                        }
                        this.registrationType = 2;
                        i = 2;
                        i2 = i;
                        return i2 != 0;
                    }
                    Intent intent2 = new Intent("com.google.android.c2dm.intent.REGISTER");
                    intent2.setPackage("com.google.android.gms");
                    List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent2, 0);
                    // Before O, a resolvable register service sets the type to 1.
                    if (queryIntentServices != null && queryIntentServices.size() > 0) {
                        this.registrationType = 1;
                        i = 1;
                        i2 = i;
                        return i2 != 0;
                    }
                    Intent intent3 = new Intent("com.google.iid.TOKEN_REQUEST");
                    intent3.setPackage("com.google.android.gms");
                    List<ResolveInfo> queryBroadcastReceivers2 = packageManager.queryBroadcastReceivers(intent3, 0);
                    // Otherwise a token-request receiver sets 2; if neither resolves, 1 is still
                    // chosen.
                    if (queryBroadcastReceivers2 != null && queryBroadcastReceivers2.size() > 0) {
                        this.registrationType = 2;
                        i = 2;
                        i2 = i;
                        return i2 != 0;
                    }
                    this.registrationType = 1;
                    i = 1;
                    i2 = i;
                    return i2 != 0;
                }
                i2 = 0;
            }
            return i2 != 0;
        }
    }

    public final synchronized void loadAppVersion() {
        PackageInfo packageInfo;
        Context context = this.context;
        String packageName = context.getPackageName();
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
            packageInfo = null;
        }
        if (packageInfo != null) {
            // versionCode is stored as decimal text, so 42 becomes "42"; if the package is not
            // found, both fields keep their old values.
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }
    }
}
