/*
 * Waits 800 ms, then asks primaryApi to reset the password and acts on the result code. Code 1
 * shows success and closes the activity, and -61005 and -61008 mark the old or confirm field with
 * an error. Any other code, including a null response, shows a network-error toast.
 */
package unnamed

import com.tellevia.talky.ui.activity.PasswordActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

/**
 * 保存密码
 */
suspend fun savePasswordCoroutine(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    activity: PasswordActivity
) {
    // 请求前延迟800毫秒
    delay(800)
    
    // If the coroutine is cancelled during the delay, delay throws and the request is never sent.
    when (ApiClients.primaryApi.resetPassword(oldPassword, newPassword, confirmPassword, 1)?.code) {
        1 -> {
            activity.showToast(activity.getString(R.string.password_change_success))
            activity.finish()
        }
        -61005 -> {
            activity.showError(
                activity.getString(R.string.old_password_incorrect),
                activity.binding.oldLayout,
                activity.binding.oldPwd
            )
        }
        -61008 -> {
            activity.showError(
                activity.getString(R.string.password_mismatch),
                activity.binding.confirmLayout,
                activity.binding.confirmPwd
            )
        }
        else -> {
            activity.showToast(activity.getString(R.string.network_error_retry))
        }
    }
}
