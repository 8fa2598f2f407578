/*
 * Works out which cross-platform framework, if any, the app was built with, and its version. A
 * string resource named for a Unity version marks Unity and supplies the version; failing that, a
 * Flutter asset file that can be opened marks Flutter with no version; otherwise the name stays
 * null.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class FrameworkInfoProvider {
    public final Context context;
    public FrameworkInfo frameworkInfo;

    public FrameworkInfoProvider(Context context) {
        this.frameworkInfo = null;
        this.context = context;
    }

    public final class FrameworkInfo {
        public final String name;
        public final String version;

        public FrameworkInfo() {
            String str = null;
            Context context = FrameworkInfoProvider.this.context;
            int d = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            // Only a nonzero resource id counts as present.
            if (d != 0) {
                this.name = "Unity";
                str = context.getResources().getString(d);
            } else if (context.getAssets() == null) {
                this.name = null;
            } else {
                String frameworkName;
                try {
                    // Only the asset's existence matters: it is opened and closed at once, and an
                    // IOException such as a missing file means the app is not Flutter.
                    InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                    if (open != null) {
                        open.close();
                    }
                    frameworkName = "Flutter";
                } catch (IOException unused) {
                    frameworkName = null;
                }
                this.name = frameworkName;
            }
            // The version is set only on the Unity path, so Flutter detection leaves it null.
            this.version = str;
        }
    }
}
