/*
 * Builds ApplicationInfoFlags that request application meta-data through
 * PackageManager.GET_META_DATA.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.ApplicationInfoFlags defaultAppInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
