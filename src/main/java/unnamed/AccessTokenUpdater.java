/*
 * Copies token fields from a response's JSON body into a shared mutable state object when the
 * callback runs. A response without a JSON body leaves the state untouched.
 */
package unnamed;

import org.json.JSONObject;

public final class AccessTokenUpdater implements com.facebook.h.b {
    public final com.facebook.c.d tokenState;

    public AccessTokenUpdater(com.facebook.c.d tokenState) {
        this.tokenState = tokenState;
    }

    @Override
    public final void a(com.facebook.l response) {
        JSONObject json = response.d;
        if (json == null) {
            return;
        }
        // The opt getters fall back to a default when a key is absent, so a missing key overwrites
        // the earlier value.
        String token = json.optString("access_token");
        com.facebook.c.d state = this.tokenState;
        state.a = token;
        state.b = json.optInt("expires_at");
        state.c = json.optInt("expires_in");
        state.d = json.optLong("data_access_expiration_time");
        // Passing null as the fallback leaves this field null, not empty, when the key is absent.
        state.e = json.optString("graph_domain", null);
    }
}
