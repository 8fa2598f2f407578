/*
 * Writes debug-level log lines, formatting str2 with one argument, under a tag made by prefixing
 * "TRuntime." to a name, and only when Log.isLoggable reports level 3 (Log.DEBUG) enabled for that
 * tag.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class DebugLog {
    public static void logDebug(String str, String str2, Object arg) {
        if (Log.isLoggable(getTag(str), 3)) {
            Log.d(getTag(str), String.format(str2, arg));
        }
    }

    public static String getTag(String str) {
        // Log tags are limited to 23 characters before API 26.
        if (Build.VERSION.SDK_INT < 26) {
            String str3 = "TRuntime.".concat(str);
            // Example: "Scheduler" gives "TRuntime.Scheduler", 18 characters, kept whole; a
            // 20-character name gives 29 characters, cut to the first 23.
            return str3.length() > 23 ? str3.substring(0, 23) : str3;
        }
        return "TRuntime.".concat(str);
    }
}
