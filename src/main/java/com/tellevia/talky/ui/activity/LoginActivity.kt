/*
 * Login screen where the user must first tick the terms line (its selected state) before email or
 * guest login goes ahead; an unticked attempt only shakes that line. Guest login runs through
 * LoginViewModel and reuses the login job if one is still active. The activity collects the view
 * model's user flow to finish the login. When a user arrives, it syncs the push token and
 * subscribes to the user's push topics. It then either asks for a name or opens MainActivity and
 * closes itself.
 */
package com.tellevia.talky.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.databinding.ActivityLoginBinding
import com.funnyai.chatplay.R
import com.google.firebase.messaging.FirebaseMessaging
import com.bravonor.shape.widget.ShapeButton
import kotlinx.coroutines.launch
import unnamed.ActiveLoginTask
import unnamed.ActivityUtils
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.ClickUtils.ClickListener as ThrottledClickListener
import unnamed.EmailLoginDialog
import unnamed.EventLogger
import unnamed.LoadingDialog
import unnamed.LoginCompletionAction
import unnamed.LoginTask
import unnamed.LoginViewModel
import unnamed.NameDialog
import unnamed.PrivacyClickableSpan
import unnamed.TermsClickableSpan
import unnamed.collectFlow
import unnamed.launchRequest

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Shakes the terms line sideways, 20 px right, then 20 px left, then back to rest, as the cue
     * that the agreement is not ticked; it is lazy so the binding exists before first use.
     */
    val loadingAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.policy, View.TRANSLATION_X, 0f, 20f, -20f, 0f)
    }

    /**
     * Reuses the single dialog stored in loadingDialog and makes it non-cancelable; show() is
     * wrapped in runCatching, so an exception from showing is swallowed instead of crashing.
     */
    override fun showLoading() {
        var dialog = loadingDialog
        if (dialog == null) {
            dialog = LoadingDialog(this)
            loadingDialog = dialog
        }
        loadingDialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            if (!isShowing) {
                runCatching { show() }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the layout draw under a transparent status bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        // Without LinkMovementMethod the clickable spans built below would not receive taps.
        binding.policy.movementMethod = LinkMovementMethod.getInstance()
        // Builds text shaped like "<agree> <terms><and><privacy>", where only the terms and
        // privacy pieces are clickable spans.
        binding.policy.text = buildSpannedString {
            append(getString(R.string.policy_agree))
            append(" ")
            inSpans(TermsClickableSpan(this@LoginActivity)) {
                append(getString(R.string.terms_of_service))
            }
            append(getString(R.string.policy_and))
            inSpans(PrivacyClickableSpan(this@LoginActivity)) {
                append(getString(R.string.privacy_policy))
            }
        }
        // Tapping the line toggles its selected state, which is the flag both login buttons check.
        binding.policy.setOnClickListener(AgreementToggleListener())
        // 按需打开联系我们页面
        if (intent.getBooleanExtra("cont", false)) {
            // Prefers EventLogger.contactUrl and uses the system setting only when that is empty;
            // if the system settings are null, the url is null and nothing opens.
            val url = EventLogger.contactUrl.ifEmpty { AppSettings.system?.contactUsUrl }
            if (url != null) {
                ActivityUtils.openPolicyLink(this, getString(R.string.contact_us), url)
            }
        }
        binding.emailLogin.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                // Not agreed yet: shake the terms line instead of opening the email login.
                if (!binding.policy.isSelected) {
                    loadingAnimator.start()
                    return
                }
                EmailLoginDialog().showSafely(supportFragmentManager)
            }
        })
        binding.guestLogin.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                // The same agreement gate as email login.
                if (!binding.policy.isSelected) {
                    loadingAnimator.start()
                    return
                }
                LoadingDialog(this@LoginActivity)
                val viewModel = loginViewModel
                val job = viewModel.loginJob
                // 仅在没有进行中的登录任务时创建新任务
                if (job != null && job.isActive) {
                    viewModel.launchRequest(viewModel.viewModelScope, ActiveLoginTask(viewModel, null))
                    return
                }
                // A fresh job gets the completion action as a final listener and is stored, so the
                // next tap sees it as active.
                val newJob = viewModel.launchRequest(viewModel.viewModelScope, LoginTask(viewModel, null))
                newJob.finalListeners.add(LoginCompletionAction(viewModel, 3))
                viewModel.loginJob = newJob
            }
        })
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            loginViewModel.userFlow.collectFlow { appUser ->
                if (appUser == null) return@collectFlow
                val topics = appUser.fcmTag
                // The stored push token is sent to the user sync only when one exists.
                if (AppSettings.pushToken.isNotEmpty()) {
                    AppUserManager.launchUserSync(fcmToken = AppSettings.pushToken)
                }
                // Subscribes to every push topic the server attached to this user.
                if (topics.isNotEmpty()) {
                    topics.forEach { topic ->
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    }
                }
                // A user without a name must set one first; otherwise MainActivity starts and this
                // activity finishes, so back does not return to login.
                if (appUser.name.isEmpty()) {
                    NameDialog().showSafely(supportFragmentManager)
                } else {
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    intent.putExtras(bundleOf())
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so no bottom inset is applied on this screen.
     */
    override fun applyBottomInsets(bottomView: View, insets: WindowInsetsCompat) {
    }
}
