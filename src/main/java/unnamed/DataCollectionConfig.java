/*
 * Decides whether data collection is on by default for one app id. A stored preference wins, then
 * an application manifest metadata entry with the same key, and true is used when neither is set.
 * The preferences are read from device-protected storage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
	public final DataPublisher publisher;
	public final boolean enabled;

	public DataCollectionConfig(Context context, String appId, DataPublisher publisher) {
		Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
		// The file name is a fixed prefix joined with the app id, so each app id keeps its own
		// stored override.
		SharedPreferences prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(appId), 0);
		this.publisher = publisher;
		boolean enabled = true;
		// A stored value, even false, stops the manifest from being read at all.
		if (prefs.contains("firebase_data_collection_default_enabled")) {
			enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
		} else {
			try {
				PackageManager packageManager = storageContext.getPackageManager();
				if (packageManager != null) {
					ApplicationInfo appInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
					if (appInfo != null) {
						BaseBundle metaData = appInfo.metaData;
						// Metadata that is missing or lacks the key leaves the default of true.
						if (metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
							enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				// If the package can't be found, the default of true is kept.
				enabled = true;
			}
		}
		this.enabled = enabled;
	}
}
