/*
 * Suspending block that waits 800 ms, then sends the dialog's email and password to bindEmail. On
 * success it shows a toast, dismisses the dialog and refreshes the user; otherwise it shows a
 * retry toast.
 */
package unnamed

import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EmailSaveCoroutine(
    private val dialog: EmailDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        val response = ApiClients.primaryApi.bindEmail(
            dialog.binding.emailInput.text.toString(),
            dialog.binding.passwordInput.text.toString(),
            "visitor"
        )
        // A null response counts as failure, the same as isSuccess being false.
        if (response?.isSuccess == true) {
            dialog.showToast(dialog.getString(R.string.init_email_ok))
            dialog.dismissAllowingStateLoss()
            AppUserManager.refreshUser()
        } else {
            dialog.showToast(dialog.getString(R.string.network_error_retry))
        }
    }
}
