// Stand-in for Adjust's AdjustConfig: the app token and environment that Adjust.onCreate is
// started with, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Context context;
    private final String appToken;
    private final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.appToken = appToken;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }
}
