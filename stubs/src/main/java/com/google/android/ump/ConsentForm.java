// Stand-in for Google UMP's ConsentForm: only its dismissal listener, which
// UserMessagingPlatform.loadAndShowConsentFormIfRequired reports to.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed normally or was not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
