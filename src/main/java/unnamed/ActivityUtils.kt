/*
 * Offers two activity helpers: one reads the status bar height in pixels, and one opens a policy
 * URL. The URL opens in a Custom Tabs browser when some installed service handles the Custom Tabs
 * action. Otherwise PolicyActivity is started from the application context, with the title and URL
 * passed as extras.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.WindowInsets
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.PolicyActivity
import com.funnyai.chatplay.R

object ActivityUtils {
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        // On API 30 and up, the height is the top inset of the status bars in the current window
        // metrics. Older versions read the platform's status_bar_height dimen instead, and return
        // 0 when that resource is not found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars())
                .top
        }
        val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            activity.resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    @JvmStatic
    fun openPolicyLink(activity: Activity, title: String, url: String) {
        // Any Throwable from the query, the builder or the launch is swallowed, so the in-app
        // screen below handles both cases: no service found, and a failed launch.
        try {
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            val services = activity.packageManager.queryIntentServices(intent, 0)
            if (!services.isEmpty()) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(activity.getColor(R.color.window_background))
                builder.setNavigationBarColor(activity.getColor(R.color.window_background))
                builder.setShareState(2)
                builder.setUrlBarHidingEnabled(true)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(activity, Uri.parse(url))
                return
            }
        } catch (_: Throwable) {
        }

        // Without a usable Custom Tabs service the page opens in the in-app policy screen
        val application = TalkyApplication.instance
        val intent = Intent(application, PolicyActivity::class.java)
        intent.putExtras(
            bundleOf(
                Pair("tt", title),
                Pair("u", url)
            )
        )
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
