/*
 * Turns each local broadcast announcing a change of the current access token into a call to
 * onCurrentAccessTokenChanged. The constructor checks SDK initialization, builds the receiver and
 * registers it at once, so a subclass gets callbacks from creation on. stopTracking and
 * startTracking then toggle that registration. The registered flag turns repeated calls of either
 * one into no-ops.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.AccessToken

abstract class AccessTokenTracker {
    private val receiver: AccessTokenChangeReceiver
    private val broadcastManager: LocalBroadcastManager
    /**
     * True while the receiver is registered with broadcastManager; both start and stop check it
     * before acting.
     */
    private var registered = false

    /**
     * This function is called when the current access token changes.
     */
    abstract fun onCurrentAccessTokenChanged()

    private inner class AccessTokenChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Intents with any other action are ignored.
            if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == action) {
                val oldAccessToken = intent.getParcelableExtra<AccessToken>(
                    "com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN"
                )
                val currentAccessToken =
                    intent.getParcelableExtra<AccessToken>(
                        "com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN"
                    )
                onCurrentAccessTokenChanged()
            }
        }
    }

    companion object {
        private const val initialValue = 0
    }

    init {
        SdkGuard.ensureInitialized()

        receiver = AccessTokenChangeReceiver()
        broadcastManager =
            LocalBroadcastManager.getInstance(com.facebook.g.a())
        // Tracking starts during construction, so a new tracker needs no separate startTracking
        // call.
        startTracking()
    }

    /**
     * Registers the receiver, at creation and again after stopTracking.
     */
    fun startTracking() {
        if (!registered) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
            broadcastManager.registerReceiver(receiver, filter)
            registered = true
        }
    }

    /**
     * Unregisters the receiver so the tracker stops getting callbacks.
     */
    fun stopTracking() {
        if (registered) {
            broadcastManager.unregisterReceiver(receiver)
            registered = false
        }
    }
}
