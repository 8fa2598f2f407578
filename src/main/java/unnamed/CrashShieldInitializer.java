/*
 * Runs when a feature-flag query completes, and only for a true result. It installs
 * UncaughtCrashHandler as the default uncaught-exception handler, once, building it from the
 * handler that was in place before. If the CrashShield feature is on, it gathers stored crash
 * reports, turns each valid one into a JSON request to an "instruments" path, and runs them as one
 * batch on a background executor. The concat and throwOutOfMemory helpers are separate from that
 * flow.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashShieldInitializer implements FeatureFlags.Callback {
    /**
     * Builds prefix, then value, then suffix; for example, concat(3, "a", "b") gives "a3b".
     */
    public static String concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    @Override // unnamed.FeatureFlags.Callback
    public void onCompleted(boolean z) {
        // With a false flag nothing below runs: no handler is installed and no reports are sent.
        if (!z) {
            return;
        }
        // The lock stops concurrent callbacks from racing on the install. The null check means the
        // handler is created once, and the previous default handler is passed to its constructor.
        synchronized (UncaughtCrashHandler.lock) {
            com.facebook.g sdk = com.facebook.g.a_4;
            if (com.facebook.q.c()) {
                UncaughtCrashHandler.sessionLogger.flush();
            }
            if (UncaughtCrashHandler.instance == null) {
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                UncaughtCrashHandler.instance = new UncaughtCrashHandler(previousHandler);
                Thread.setDefaultUncaughtExceptionHandler(UncaughtCrashHandler.instance);
            }
        }
        if (FeatureFlags.isEnabled(FeatureFlags.Feature.CrashShield)) {
            CrashShieldState.enabled = true;
            if (com.facebook.q.c() && !SdkUtils.isInBadState()) {
                File crashReportsDir = CrashLogDirs.getCrashLogDirectory();
                // A missing directory and a null result from listFiles both become an empty array,
                // so the loop then runs zero times.
                File[] crashReportFiles = crashReportsDir == null ? new File[0] : crashReportsDir.listFiles(new CrashLogFilter());
                if (crashReportFiles == null) {
                    crashReportFiles = new File[0];
                }
                ArrayList<com.facebook.h> arrayList = new ArrayList<>();
                for (File file : crashReportFiles) {
                    CrashReport fromFile = ((CrashReport.Loader) null).fromFile(file);
                    // Only reports that pass isValid are sent. Each becomes one request whose body
                    // holds the report's string form under "crash_shield" and whose callback
                    // receives that report.
                    if (fromFile.isValid()) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("crash_shield", fromFile.toString());
                            String requestTag = com.facebook.h.j;
                            // The request path is the string from com.facebook.g.b() followed by
                            // "/instruments".
                            arrayList.add(com.facebook.h.c.g(null,
                                    String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.g.b()}, 1)),
                                    jSONObject, new CrashLogCallback(fromFile)));
                        } catch (JSONException ignored) {
                        }
                    }
                }
                // An empty list sends nothing. Otherwise every request goes out in one batch,
                // which is validated first and then executed on the executor from
                // com.facebook.g.d().
                if (!arrayList.isEmpty()) {
                    com.facebook.k requests = new com.facebook.k(arrayList);
                    String requestTag = com.facebook.h.j;
                    RequestBatchHelper.validate(requests);
                    new com.facebook.j(requests).executeOnExecutor(com.facebook.g.d(), new Void[0]);
                }
            }
            // CrashShield.isEnabled is set even when the checks above skipped the report upload.
            CrashShield.isEnabled = true;
        }
        if (FeatureFlags.isEnabled(FeatureFlags.Feature.ThreadCheck)) {
            int threadCheckValue = ThreadConstants.value;
        }
    }
}
