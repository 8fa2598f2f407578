// Stand-in for Google UMP's UserMessagingPlatform. No consent service is asked: it answers as where consent is
// required. An update (posted to the main looper) finds consent REQUIRED until the form has been shown, OBTAINED
// after, and privacy options REQUIRED. loadAndShowConsentFormIfRequired shows the form (draws nothing; the user's
// choice counts as given) only while consent is REQUIRED, then reports it dismissed without error (also posted).
// The state is kept in the app's preferences, so the form shows once until reset.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String STATUS = "consent_status", PRIVACY = "privacy_options";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Information(context.getApplicationContext().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        Information information = (Information) getConsentInformation(activity);
        onMainThread(() -> {
            if (information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                information.prefs.edit().putInt(STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
            }
            listener.onConsentFormDismissed(null);
        });
    }

    private static final class Information implements ConsentInformation {
        final SharedPreferences prefs;

        Information(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onMainThread(() -> {
                if (getConsentStatus() != ConsentStatus.OBTAINED) {
                    prefs.edit().putInt(STATUS, ConsentStatus.REQUIRED).apply();
                }
                prefs.edit().putString(PRIVACY, PrivacyOptionsRequirementStatus.REQUIRED.name()).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public void reset() {
            prefs.edit().clear().apply();
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.valueOf(prefs.getString(PRIVACY, PrivacyOptionsRequirementStatus.UNKNOWN.name()));
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return getConsentStatus() != ConsentStatus.UNKNOWN;
        }
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
