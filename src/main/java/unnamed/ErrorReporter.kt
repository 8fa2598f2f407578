package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The null checks of the view bindings and the JSON adapters end here: every report form throws
 * NullPointerException with the given message, e.g. "Missing required view with ID: <name>".
 * TalkyApplication sets app, context and initialized, then runs start on scope.
 */
object ErrorReporter {
    lateinit var app: Application
    lateinit var context: Context
    @Volatile var initialized = false
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic fun report(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun fail(message: String): Nothing = report(message)
    @JvmStatic fun reportError(message: String): Nothing = report(message)
    @JvmStatic fun reportNull(message: String): Nothing = report(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = report(message)

    /** Logs every uncaught exception before the previous handler (the platform's crash) takes it. */
    fun start() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            Log.e("ErrorReporter", "uncaught in ${thread.name} (${app.packageName})", error)
            previous?.uncaughtException(thread, error)
        }
    }
}
