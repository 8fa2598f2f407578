// Stand-in for Adjust's AdjustConfig: the app token and environment that Adjust.onCreate is
// started with, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    @Override
    public String toString() {
        return "AdjustConfig(" + appToken + ", " + environment + ")";
    }
}
