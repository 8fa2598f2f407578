// Stand-in for Google Mobile Ads' LoadAdError: the error handed to a load callback's
// onAdFailedToLoad. The stand-in ads never fail to load, so only callers create one.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
