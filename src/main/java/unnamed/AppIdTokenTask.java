/*
 * Builds a TopicSubscriber each time it is called, after fetching a PendingStore shared by the
 * whole process through a weak reference. Under a lock on the PendingStore class it reuses the
 * cached store if it is still reachable. Otherwise it creates one from the
 * "com.google.android.gms.appid" preferences file and the executor, loads its TopicQueue, and
 * caches it. The five constructor arguments go unchanged to the subscriber, together with the
 * store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AppIdTokenTask implements Callable {

    public final Context context;

    public final ScheduledThreadPoolExecutor executor;

    public final FirebaseMessaging messaging;

    public final PushRegistrationHelper helper;

    public final NotificationClient notificationClient;

    public AppIdTokenTask(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, PushRegistrationHelper helper, NotificationClient notificationClient) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.helper = helper;
        this.notificationClient = notificationClient;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        PushRegistrationHelper helper = this.helper;
        NotificationClient notificationClient = this.notificationClient;
        PendingStore pendingStore = null;
        // The class lock makes the check and the creation one step, so two concurrent calls cannot
        // each build a store and overwrite the cached reference.
        synchronized (PendingStore.class) {
            Reference reference = PendingStore.sInstance;
            // The reference is null before the first creation, and get() returns null once the
            // store has been collected. Both cases fall through to building a fresh store.
            if (reference != null) {
                pendingStore = (PendingStore) reference.get();
            }
            if (pendingStore == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                pendingStore = new PendingStore(sharedPreferences, scheduledThreadPoolExecutor);
                synchronized (pendingStore) {
                    pendingStore.queue = TopicQueue.load(sharedPreferences, scheduledThreadPoolExecutor);
                }
                // Being weak, this reference lets the store be collected once no subscriber holds
                // it. A later call then rebuilds it and reloads the queue from preferences.
                PendingStore.sInstance = new WeakReference<>(pendingStore);
            }
        }
        return new TopicSubscriber(
            firebaseMessaging, helper, pendingStore, notificationClient, context, scheduledThreadPoolExecutor
        );
    }
}
