package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The enabled check happens when the task runs, not when it is created, so a later state change is
 * still seen.
 */
public final class FirebaseMessagingStartTask implements Runnable {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingStartTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        FirebaseMessaging messaging = this.messaging;
        // Only proceeds when the messaging instance reports the feature as enabled
        if (messaging.f.a()) {
            messaging.g();
        }
    }
}
