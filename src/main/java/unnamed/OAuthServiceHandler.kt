/*
 * Handler that reads the bound service's reply message, hands its data bundle to the callback, or
 * null when the bundle carries an error type, and then unbinds the service. CrashShield guards it:
 * once a crash is recorded for this handler, later messages are ignored.
 */
package unnamed

import android.os.Handler
import android.os.Message

class OAuthServiceHandler(val service: ServiceCallback) : Handler() {
        override fun handleMessage(message: Message) {
            val reportedObjects = CrashShield.reportedObjects
            if (reportedObjects.contains(this)) {
                return
            }

            try {
                if (reportedObjects.contains(this)) {
                    return
                }
                try {
                    val callback = this.service
                    // Messages with any other what code are ignored and leave the service bound.
                    if (message.what == callback.replyWhat) {
                        val bundle = message.data
                        if (bundle.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                            callback.deliverResult(null)
                        } else {
                            callback.deliverResult(bundle)
                        }
                        try {
                            // Unbinding a connection that is no longer bound throws
                            // IllegalArgumentException, which is ignored.
                            callback.context.unbindService(callback)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleCrash(this, e)
                }
            } catch (e: Throwable) {
                CrashShield.handleCrash(this, e)
            }
        }
    }
