/*
 * Returns a new, empty JoinCustomAudienceRequest builder from the Android ad services API on every
 * call.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class AudienceRequestFactory {
    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
