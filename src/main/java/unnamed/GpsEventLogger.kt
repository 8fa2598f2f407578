/*
 * Forwards an event only if its name contains "gps", this process was sampled, and the SDK logging
 * flag is on.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.facebook.SdkCore
import com.facebook.SdkFlags

class GpsEventLogger(context: Context) {

    companion object {
        /**
         * Drawn once when the class is initialized and shared by every logger; the draw passes
         * about once in 10,000.
         */
        @JvmField
        val sampled = RandomBase.defaultRandom.getImpl().nextDouble() <= 1.0e-4
    }

    val analytics = UserDataLogger(context)

    fun logEvent(bundle: Bundle, eventName: String) {
        if (sampled && eventName.contains("gps")) {
            val sdk = SdkCore
            if (SdkFlags.isLoggingEnabled()) {
                analytics.analytics.logEvent(bundle, eventName)
            }
        }
    }
}
