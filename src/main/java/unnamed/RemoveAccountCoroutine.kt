/*
 * After an 800 ms pause, sends an account delete request. It then shows a submission toast and the
 * logout dialog, or a retry toast.
 */
package unnamed

import com.tellevia.talky.ui.activity.SetActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

suspend fun removeAccount(activity: SetActivity) {
    delay(800)
    val resp = ApiClients.primaryApi.delete(0)
    // A null response also counts as failure.
    if (resp?.isSuccess == true) {
        activity.showToast(activity.getString(R.string.application_submitted))
        activity.showLogoutDialog()
    } else {
        activity.showToast(activity.getString(R.string.network_error_retry))
    }
}
