package unnamed

import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import com.funnyai.chatplay.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.tellevia.talky.ui.activity.MainActivity

/** Radio tabs msg, center, mine, create -> MainActivity.selectTab 0..3. */
class TabCheckedListener(val activity: MainActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val tab = when (checkedId) {
            R.id.msg -> 0
            R.id.center -> 1
            R.id.mine -> 2
            R.id.create -> 3
            else -> return
        }
        activity.currentTab = tab
        activity.selectTab(tab)
    }
}

/** Back on the main screen sends the task to the background instead of finishing it. */
class BackPressedCallback(val activity: MainActivity, val unused: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.moveTaskToBack(true)
    }
}

/** After the guide, the chain goes on with the policy consent. */
class GuideDismissCallback(val activity: MainActivity, val unused: Int) : () -> Unit {
    override fun invoke() = activity.checkConsent()
}

/** After the policy dialog, the chain goes on with the update dialog. */
class ConsentDismissCallback(val activity: MainActivity, val unused: Int) : () -> Unit {
    override fun invoke() = activity.checkUpdateDialog()
}

/** After the update dialog, the chain goes on with the life dialog and the notification request. */
class UpdateDismissCallback(val activity: MainActivity, val unused: Int) : () -> Unit {
    override fun invoke() {
        runCatching { activity.checkLifeDialog() }
    }
}

/** The answer to the notification prompt feeds the denial count. */
class NotificationResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = NotificationPermissionHelper.updateDenialCount(result)
}

/**
 * Once the consent info is updated, the consent form is shown if it is required; after it, Settings' consent entry
 * shows where privacy options are required.
 */
class ConsentUpdatedListener(val consentInfo: ConsentInformation, val activity: MainActivity) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            AppSettings.umpEnabled = consentInfo.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }
    }
}

/** A failed consent update changes nothing. */
class ConsentErrorListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {}
}
