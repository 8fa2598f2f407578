/*
 * Returns a new, empty CustomAudience.Builder on every call.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilderFactory {
    public static CustomAudience.Builder createBuilder() {
        return new CustomAudience.Builder();
    }
}
