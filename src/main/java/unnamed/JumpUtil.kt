package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Where a screen was opened from, as the in-app banner reports it. */
object PayRefer {
    const val PAY_REFER_IN_APP_PUSH = "in_app_push"
}

/** Opens the screens an in-app push banner leads to, by class name. */
object JumpUtil {
    private const val SCREENS = "com.tellevia.talky.ui.activity."

    /** A finished chat export: the downloads screen. */
    fun skipBilling(activity: Activity, refer: String, extras: Bundle?) {
        activity.startActivity(Intent().setClassName(activity, SCREENS + "ChatDownloadActivity")
            .putExtra("refer", refer).apply { extras?.let(::putExtras) })
    }

    /** A finished moment: the chat with that role. */
    fun skipShort(activity: Activity, roleId: Int, extras: Bundle?) {
        activity.startActivity(Intent(activity, com.tellevia.talky.ui.activity.TalkActivity::class.java)
            .putExtra("id", roleId).apply { extras?.let(::putExtras) })
    }
}
