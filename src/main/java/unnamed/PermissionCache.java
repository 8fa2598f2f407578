/*
 * A process-wide singleton that checks the network-state and wake-lock permissions once each. It
 * caches the answers in nullable Boolean fields.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;

public final class PermissionCache {
    public static PermissionCache instance;
    public Boolean networkStatePermission = null;
    public final ArrayDeque queue = new ArrayDeque();
    public String tag = null;
    public Boolean wakeLockPermission = null;

    /**
     * synchronized makes lazy creation happen only once across threads. The permission methods
     * themselves are not synchronized.
     */
    public static synchronized PermissionCache getInstance() {
        PermissionCache permissionCache = instance;
        if (permissionCache == null) {
            permissionCache = new PermissionCache();
            instance = permissionCache;
        }
        return permissionCache;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        // A null value means the permission has not been checked yet. checkCallingOrSelfPermission
        // returns 0 when granted, and the first result is kept for later calls whatever Context
        // they pass.
        if (this.networkStatePermission == null) {
            this.networkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        this.networkStatePermission.booleanValue();
        return this.networkStatePermission;
    }

    public final boolean hasWakeLockPermission(Context context) {
        Boolean permission = this.wakeLockPermission;
        if (permission == null) {
            permission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
            this.wakeLockPermission = permission;
        }
        permission.booleanValue();
        return this.wakeLockPermission;
    }
}
