// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad
// (shown, dismissed, failed to show). Every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
