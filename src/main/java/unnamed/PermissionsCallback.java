/*
 * Sorts permissions from a Graph API response into granted, declined and expired sets supplied by
 * the caller. hasData records whether the response carried a data array. Entries lacking a
 * permission or a status, or having any other status, are skipped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PermissionsCallback implements com.facebook.GraphRequest.Callback {
    public final AtomicBoolean hasData;
    public final HashSet granted;
    public final HashSet declined;
    public final HashSet expired;

    public PermissionsCallback(AtomicBoolean hasData, HashSet granted, HashSet declined, HashSet expired) {
        this.hasData = hasData;
        this.granted = granted;
        this.declined = declined;
        this.expired = expired;
    }

    @Override
    public final void onCompleted(com.facebook.GraphResponse response) {
        JSONArray data;
        JSONObject result = response.jsonObject;
        // With no JSON body or no data array, every set and hasData stay untouched.
        if (result == null || (data = result.optJSONArray("data")) == null) {
            return;
        }
        // Set as soon as the array exists, even when it is empty.
        this.hasData.set(true);
        int length = data.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = data.optJSONObject(i);
            if (entry != null) {
                // optString returns an empty string for a missing key, which the check below
                // rejects.
                String permission = entry.optString("permission");
                String status = entry.optString("status");
                if (!StringHelper.isNullOrEmpty(permission) && !StringHelper.isNullOrEmpty(status)) {
                    Locale locale = Locale.US;
                    // Lowercasing with Locale.US keeps the match independent of the device
                    // language.
                    String lowerCase = status.toLowerCase(locale);
                    // sort the permission by its status: expired, granted or declined
                    int hashCode = lowerCase.hashCode();
                    // Each hash test only filters; the equals call decides, so a hash collision
                    // cannot put a status in the wrong set.
                    if (hashCode != -1309235419) {
                        if (hashCode != 280295099) {
                            if (hashCode == 568196142 && lowerCase.equals("declined")) {
                                this.declined.add(permission);
                            }
                        } else if (lowerCase.equals("granted")) {
                            this.granted.add(permission);
                        }
                    } else if (lowerCase.equals("expired")) {
                        this.expired.add(permission);
                    }
                }
            }
        }
    }
}
