/*
 * Turns the binder received when the billing service connects into its interface object by
 * reflectively calling the Stub's asInterface, then stores the result in BillingHolder.service.
 * Once CrashGuard lists BillingReflector as crashing, the reflection is skipped, and a skipped or
 * failed call stores null.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder)  {
        val context = com.facebook.g.a()
        var billingService: Any? = null
        // Obtain the billing service interface via reflection unless it failed before
        if (!CrashGuard.crashingObjects.contains(BillingReflector::class.java)) {
            try {
                billingService = BillingReflector.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(BillingReflector::class.java, e)
            }
        }
        BillingHolder.service = billingService
    }

    override fun onServiceDisconnected(name: ComponentName)  {
    }
}
