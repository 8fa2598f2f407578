// Stand-in for Google Mobile Ads' MobileAds: the SDK entry point. Nothing is started; the
// stand-in ads in this package need no initialisation.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Does nothing: no service, network or consent work happens. */
    public static void initialize(Context context) {
    }
}
