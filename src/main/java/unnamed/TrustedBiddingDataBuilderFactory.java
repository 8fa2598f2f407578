/*
 * Returns a new TrustedBiddingData.Builder from the platform custom-audience API on each call.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilderFactory {
    public static TrustedBiddingData.Builder create() {
        return new TrustedBiddingData.Builder();
    }
}
