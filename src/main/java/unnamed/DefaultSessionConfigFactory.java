/*
 * Settings parser that ignores the given JSON and time source and always returns fixed default
 * crash settings.
 */
package unnamed;

import org.json.JSONObject;

public final class DefaultSessionConfigFactory implements SettingsParser {
  public static CrashSettings createDefaultConfig(TimeSource timeSource) {
    CrashSettings.SessionData sessionData = new CrashSettings.SessionData(8);
    CrashSettings.FeatureFlags featureFlags = new CrashSettings.FeatureFlags(true, false, false);
    // Defaults expire one hour from now.
    return new CrashSettings(System.currentTimeMillis() + 3600000L, sessionData, featureFlags, 10.0d, 1.2d, 60);
  }

  @Override
  public final CrashSettings parse(TimeSource timeSource, JSONObject jSONObject) {
    // The JSON is never read, so each call builds fresh defaults with a new expiry.
    return createDefaultConfig(timeSource);
  }
}
