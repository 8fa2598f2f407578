// Stand-in for Adjust's Adjust: the SDK entry point. The config given to onCreate is kept;
// events are written to the debug log only; nothing is attributed or sent.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    static volatile AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onCreate " + adjustConfig);
        }
    }

    public static void trackEvent(AdjustEvent event) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "trackEvent " + event);
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
