// Stand-in for Firebase Analytics' FirebaseAnalytics: events are written to the debug log only;
// nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    /** params may be null. */
    public void logEvent(String name, Bundle params) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "logEvent " + name + " " + params);
        }
    }
}
