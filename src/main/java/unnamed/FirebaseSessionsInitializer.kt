package unnamed

import android.app.Application
import android.os.Messenger
import com.google.android.gms.common.internal.Preconditions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registers the activity lifecycle callbacks and, when a subscriber collects data and sessions
 * are enabled, binds a lifecycle client to the session lifecycle service.
 */
class FirebaseSessionsInitializer(
    @JvmField val firebaseApp: FirebaseApp,
    @JvmField val sessionSettings: SessionSettings,
    backgroundDispatcher: CoroutineContext,
    sessionLifecycleServiceBinder: SessionLifecycleServiceBinder
) {

    init {
        firebaseApp.checkNotDeleted()
        // Only an Application context can register activity lifecycle callbacks.
        val appContext = firebaseApp.applicationContext.applicationContext
        when (appContext) {
            is Application -> {
                // Callbacks are registered before the client exists, so an early foreground is
                // kept as pending.
                appContext.registerActivityLifecycleCallbacks(LifecycleCallbacks)
                // Updating settings may suspend, so it runs on the background dispatcher.
                CoroutineScope(backgroundDispatcher).launch {
                    // only refresh the settings when at least one subscriber collects data
                    if (SessionsDependencies.getRegisteredSubscribers().values.any { it.isDataCollectionEnabled }) {
                        sessionSettings.updateSettings()
                        // a local override wins over the remote value; sessions are enabled by default
                        if (sessionSettings.localOverrideSettings.sessionEnabled
                                ?: sessionSettings.remoteSettings.sessionEnabled ?: true
                        ) {
                            val lifecycleClient = LifecycleServiceClient(backgroundDispatcher)
                            val messenger = Messenger(LifecycleServiceClient.ClientUpdateHandler(backgroundDispatcher))
                            sessionLifecycleServiceBinder.bindToService(messenger, lifecycleClient.serviceConnection)

                            // Set only after binding starts; later callbacks send events to this
                            // client directly.
                            LifecycleCallbacks.lifecycleClient = lifecycleClient
                            // deliver a foreground event that arrived before the client existed
                            if (LifecycleCallbacks.hasPendingForeground) {
                                // The flag is cleared before sending, so the pending event is
                                // delivered once.
                                LifecycleCallbacks.hasPendingForeground = false
                                lifecycleClient.sendLifecycleEvent(1)
                            }

                            val listener = SessionsAppLifecycleListener()
                            // The app may have been deleted while settings were updating, so this
                            // is checked again.
                            firebaseApp.checkNotDeleted()
                            Preconditions.checkNotNull(listener)
                            firebaseApp.lifecycleListeners.add(listener)
                        }
                    }
                }
            }

            else -> {
                // Other contexts register nothing and start no sessions.
                appContext.javaClass.toString()
            }
        }

    }
}
