/*
 * Binds to the session lifecycle service, sending the process id as the intent action and a
 * messenger for callbacks.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Messenger
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService

class SessionServiceBinder(
    val firebaseApp: FirebaseApp
) : SessionBinder {

    override fun bind(clientCallbackMessenger: Messenger, connection: SessionServiceConnection) {
        firebaseApp.checkNotDeleted()
        val context = firebaseApp.context.applicationContext
        val sessionServiceIntent = Intent(context, SessionLifecycleService::class.java)
        sessionServiceIntent.action = Process.myPid().toString()
        sessionServiceIntent.putExtra(
            "ClientCallbackMessenger",
            clientCallbackMessenger
        );

        val serviceBound = try {
            // BIND_AUTO_CREATE starts the service if it is not running, and BIND_IMPORTANT raises
            // its priority to match the caller.
            context.bindService(sessionServiceIntent, connection, Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
        if (!serviceBound) {
            // The connection is still unbound after a failed bind, and the
            // IllegalArgumentException thrown when it was never registered is ignored.
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
            }
        }
    }
}
