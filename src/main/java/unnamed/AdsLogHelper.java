/*
 * Joins prefix and id into one message in a builder presized to capacity, then passes tag and that
 * message to zzeh.zzc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeh;

public final class AdsLogHelper {
    public static void logMessage(int capacity, int id, String prefix, String tag) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(id);
        zzeh.zzc(tag, sb.toString());
    }
}
