/*
 * Builds a settings screen in which every shown row gets a throttled click handler inside
 * initView, and each action runs in that handler or in a nested callback class that holds the
 * activity. Account deletion passes through two alerts: the first alert's right button runs
 * DeleteAccountConfirmAction, which opens the second. The consent row resets stored consent and
 * requests an update, then ConsentUpdateListener or ConsentFailureListener takes over and clears
 * the loading indicator. The animation switch stores its state in AppSettings and posts to
 * ChannelHolder.chatChannel, so the setting lives beyond this screen.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.tellevia.talky.databinding.ActivitySetBinding
import com.funnyai.chatplay.R
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.bravonor.shape.widget.ShapeButton
import com.bravonor.shape.widget.ShapeLinearLayout
import com.bravonor.shape.widget.ShapeTextView
import unnamed.ActivityUtils
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.AppUserObserver
import unnamed.BaseActivity
import unnamed.ChannelHolder
import unnamed.EmailDialog
import unnamed.GenderFilterPresenter
import unnamed.ViewModelSupplier
import unnamed.WindowInsetsHelper2
import unnamed.ClickUtils.ClickListener as ThrottledClickListener

class SetActivity : BaseActivity<ActivitySetBinding>() {

    companion object {

        const val RESULT_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        AppUserManager.observeUserDataChanged(this, AppUserObserver(this))
        // Each handler extends the aliased ThrottledClickListener, so its action belongs in
        // onThrottledClick rather than a plain onClick.
        binding.back.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        binding.genderSwitch.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                GenderFilterPresenter().showSafely(supportFragmentManager)
            }
        })
        binding.version.text = "1.2.4"
        // AppSettings.umpEnabled is read once here, so a later change to it does not show or hide
        // the consent row while this activity is alive.
        binding.ump.isVisible = AppSettings.umpEnabled
        binding.ump.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                showLoading()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this@SetActivity)
                // Resetting clears the consent state the SDK has stored, so the update request
                // that follows treats the user as undecided and the form can be offered again.
                consentInformation.reset()
                val debugSettings = ConsentDebugSettings.Builder(this@SetActivity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId("")
                    .build()
                // Request parameters are left at the builder defaults.
                val params = ConsentRequestParameters.Builder().build()
                // The loading indicator started above is dismissed in ConsentUpdateListener once
                // the update succeeds, or in ConsentFailureListener with the error shown.
                consentInformation.requestConsentInfoUpdate(
                    this@SetActivity,
                    params,
                    ConsentUpdateListener(this@SetActivity),
                    ConsentFailureListener(this@SetActivity)
                )
            }
        })
        binding.logOut.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(v: ShapeButton) {
                showLogoutDialog()
            }
        })
        // The switch starts out mirroring AppSettings.animEnabled, and ToggleClickListener keeps
        // the view and the setting in step after that.
        binding.animSwitch.isSelected = AppSettings.animEnabled
        binding.animSwitch.setOnClickListener(ToggleClickListener())
        binding.deleteAccount.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                // This is the first of the two deletion confirmations, and only its right button
                // carries a callback.
                showAlert(
                    content = getString(R.string.delete_account_step1),
                    singleButton = false,
                    rightCallback = DeleteAccountConfirmAction(this@SetActivity)
                )
            }
        })
        binding.terms.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                ActivityUtils.openPolicyLink(
                    this@SetActivity,
                    getString(R.string.terms_of_service),
                    "https://www.policy.example/user-policy.html"
                )
            }
        })
        binding.privacy.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                ActivityUtils.openPolicyLink(
                    this@SetActivity,
                    getString(R.string.privacy_policy),
                    "https://www.policy.example/privacy-policy.html"
                )
            }
        })
        binding.bindEmail.setOnClickListener(object : ThrottledClickListener<ShapeLinearLayout>() {
            override fun onThrottledClick(v: ShapeLinearLayout) {
                EmailDialog().showSafely(supportFragmentManager)
            }
        })
        binding.password.setOnClickListener(object : ThrottledClickListener<ShapeTextView>() {
            override fun onThrottledClick(v: ShapeTextView) {
                val email = AppSettings.appUser?.email
                // A null user, a null email and an empty email all lead to the toast, so the
                // password screen opens only for an account with a bound email.
                if (!email.isNullOrEmpty()) {
                    val intent = Intent(this@SetActivity, PasswordActivity::class.java)
                    val args = bundleOf()
                    intent.putExtras(args)
                    startActivity(intent)
                } else {
                    showToast(getString(R.string.prompt_bind_email))
                }
            }
        })
    }

    /**
     * Shows a two-button alert whose right button alone has a callback, which builds
     * ViewModelSupplier from this activity and 4 and then invokes the result.
     */
    fun showLogoutDialog() {
        val msg = getString(R.string.logout_warning)
        val okText = getString(R.string.log_out)
        showAlert(
            content = msg,
            rightText = okText,
            singleButton = false,
            rightCallback = { ViewModelSupplier(this, 4)() }
        )
    }

    /**
     * Function object that the first deletion alert runs; it shows the second alert, and only that
     * alert's left button acts, running SetActivityStartAction with the same activity.
     */
    class DeleteAccountConfirmAction(
        val activity: SetActivity
    ) : () -> Unit {
        override fun invoke() {
            val msg = activity.getString(R.string.delete_account_step2)
            val cancelText = activity.getString(R.string.read_agree)
            val okText = activity.getString(R.string.cancel)
            val cancelCallback = SetActivityStartAction(activity)
            activity.showAlert(
                content = msg,
                leftText = cancelText,
                rightText = okText,
                singleButton = false,
                leftCallback = cancelCallback
            )
        }
    }

    class ToggleClickListener : ThrottledClickListener<ShapeTextView>() {

        /**
         * The selection is flipped before it is read, so the stored flag and the value posted
         * afterwards match the new state; Coil.reset clears Coil's shared image loader, so the
         * next image request builds a fresh one.
         */
        override fun onThrottledClick(v: ShapeTextView) {
            v.isSelected = !v.isSelected
            coil.Coil.reset()
            AppSettings.animEnabled = v.isSelected
            ChannelHolder.chatChannel.post(true)
        }
    }

    /**
     * Success path of the consent update: it dismisses the loading indicator first, then loads and
     * shows the consent form only if the SDK reports one is required, and passes dismissal to
     * ConsentFormListener.
     */
    class ConsentUpdateListener(val activity: SetActivity) :
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
        override fun onConsentInfoUpdateSuccess() {
            activity.dismissLoading()
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormListener)
        }

        object ConsentFormListener : ConsentForm.OnConsentFormDismissedListener {
            override fun onConsentFormDismissed(formError: FormError?) {

            }
        }
    }

    class ConsentFailureListener(val activity: SetActivity) :
        ConsentInformation.OnConsentInfoUpdateFailureListener {
        /**
         * Failure path: it clears the loading indicator as the success path does, then shows the
         * FormError message as a toast.
         */
        override fun onConsentInfoUpdateFailure(formError: FormError) {
            activity.dismissLoading()
            activity.showToast(formError.message)
        }
    }
}
