/*
 * Syncs the proxied-notification retention setting, then fetches pending proxied notification
 * data. It initializes delegation first. On Android Q and later it pushes the retention flag only
 * when the stored preference disagrees. It requests data only while messaging.f() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProxyNotificationSyncTask implements Runnable
{
    public final FirebaseMessaging messaging;
    public ProxyNotificationSyncTask(FirebaseMessaging messaging)
    {
        this.messaging = messaging;
    }
    @Override
    public final void run()
    {
        NotificationDelegationInitializer.initialize(this.messaging.c);
        NotificationClient client = this.messaging.d;
        boolean retainProxy = messaging.f();
        if (PlatformVersion.isAtLeastQ())
        {
            SharedPreferences prefs = PreferencesProvider.get(this.messaging.c);
            // True only when the key exists and already equals retainProxy; a missing key always
            // triggers the update call.
            boolean storedRetainProxy = ((prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == retainProxy));
            if (!storedRetainProxy)
            {
                client.rpc.setRetainProxiedNotifications(retainProxy).addOnSuccessListener(new NoOpSuccessListener(), new RetainFailureListener(this.messaging.c, retainProxy));
            }

        }
        if (messaging.f())
        {
            // The success listener runs on messaging.g.
            client.rpc.getProxiedNotificationData().addOnSuccessListener(messaging.g, new RefreshAndMessageListener(messaging));
        }
    }
}
