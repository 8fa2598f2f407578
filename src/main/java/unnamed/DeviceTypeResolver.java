/*
 * Combines two unrelated jobs: classifying the device form factor from package-manager system
 * features, and reading a build-id JSON object into a BuildIdInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import java.io.IOException;

public final class DeviceTypeResolver implements DeviceInfo.Detector, JsonTransform.ObjectParser {
    @Override
    public String detectDeviceType(Context context) {
        // Checks run in the order television, watch, automotive, embedded, so the first matching
        // feature wins; embedded is tested only on API 26 or later, and an empty string means none
        // matched.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        String libraryName = null;
        String arch = null;
        String buildId = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "buildId":
                    buildId = jsonReader.nextString();
                    // A null value is reported through ErrorReporter and ends parsing at once with
                    // a null result.
                    if (buildId == null) {
                        ErrorReporter.reportNull("Null buildId");
                        return null;
                    }
                    break;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        ErrorReporter.reportNull("Null arch");
                        return null;
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        ErrorReporter.reportNull("Null libraryName");
                        return null;
                    }
                    break;
                default:
                    // Unknown keys are skipped, so extra properties do not fail the parse.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdInfo(arch, libraryName, buildId);
        }
        // Absent keys are listed in arch, libraryName, buildId order, e.g. only buildId present
        // gives " arch libraryName" after the prefix, and null is returned.
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        CoroutineErrors.reportMissing(Strings.concat("Missing required properties:", sb));
        return null;
    }
}
