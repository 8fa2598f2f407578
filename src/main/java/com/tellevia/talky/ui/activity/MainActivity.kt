/*
 * Main screen that hosts four tab fragments and, on creation, starts a chain of start-up dialogs.
 * Tabs are switched by showFragment, which reuses one fragment per class tagged with its class
 * name and hides the rest. The chosen index survives recreation through saved state, and an intent
 * extra can switch tabs later. The chain goes from the guide dialog or checkConsent, to the policy
 * dialog or checkUpdateDialog, to the update dialog or checkLifeDialog, which ends with the
 * notification permission request; the dialogs' dismiss callbacks receive this activity. The
 * update, life and onResume dialogs each compare a stored date with AppSettings.today and write it
 * before showing.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RadioButton
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.ActivityMainBinding
import com.funnyai.chatplay.R
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import unnamed.ActivityManager2
import unnamed.AdType
import unnamed.AppDispatchers
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.BackPressedCallback
import unnamed.BaseActivity
import unnamed.ChatFragment
import unnamed.ConsentDismissCallback
import unnamed.ConsentErrorListener
import unnamed.ConsentUpdatedListener
import unnamed.DialogHost
import unnamed.GuideDialog
import unnamed.GuideDismissCallback
import unnamed.HomeFragment
import unnamed.LargePhotoFragment
import unnamed.LifeDialog
import unnamed.LifeState
import unnamed.LaunchUtils
import androidx.lifecycle.lifecycleScope
import unnamed.LifePriceManager
import unnamed.NotificationPermissionHelper
import unnamed.NotificationResultCallback
import unnamed.PolicyDialog
import unnamed.ProfileFragment
import unnamed.TabCheckedListener
import unnamed.UpdateDialog
import unnamed.UpdateDismissCallback

class MainActivity : BaseActivity<ActivityMainBinding>() {
    var isPermissionRequested: Boolean = false
    var currentTab: Int = DEFAULT_TAB
    val uiHandler = Handler(Looper.getMainLooper())
    val pendingTabListener = Consumer<Int> { tabId -> binding.menu.check(tabId) }
    /**
     * Registered at construction, because the activity result API requires registration before the
     * activity starts; the grant result goes to NotificationResultCallback.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationResultCallback())

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 marks a missing extra. An index past the menu's children yields null and is ignored.
        // Checking the button fires the menu's checked-change listener.
        val index = intent.getIntExtra("index", -1)
        if (index >= 0) {
            val radioButton = binding.menu.getChildAt(index) as? RadioButton
            radioButton?.isChecked = true
        }
    }

    override fun onResume() {
        super.onResume()
        // DialogHost is offered only to VIP users, only after a non-entry activity has started and
        // ActivityManager2 reports ready. Writing today's date first keeps later resumes that day
        // from showing it again.
        if (TalkyApplication.instance.hasStartedNonEntryActivity) {
            if (AppUserManager.isAppAvailable() && AppUserManager.isVipUser()) {
                if (ActivityManager2.isActivityReady()) {
                    if (AppSettings.funnyDialogDate != AppSettings.today) {
                        AppSettings.funnyDialogDate = AppSettings.today
                        DialogHost().showSafely(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored in initView, so recreation reopens the same tab.
        outState.putInt("current_tab", currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentTab = it.getInt("current_tab")
        }
        // Signals through AppDispatchers that the main screen has launched.
        AppDispatchers.mainLaunched.post(true)
        // The chat page's ad entry: on while the ad config names its unit and today's limit is not reached.
        AppDispatchers.showAdEntry.value = AppDispatchers.isNormal(AdType.CHAT) && !AppDispatchers.isLimitReached()
        // The lifetime-VIP offer, for the daily LifeDialog and LifeActivity.
        LaunchUtils.launch(this, lifecycleScope) { LifeState.load() }
        val guidDetail = AppSettings.system?.guidDetail
        // When the guide is on, checkConsent is not called here; the guide's dismiss callback
        // receives this activity instead.
        if (guidDetail?.up == 1) {
            GuideDialog().apply {
                showSafely(supportFragmentManager)
                onDismissCallback = GuideDismissCallback(this@MainActivity, 1)
            }
        } else {
            checkConsent()
        }
        val debugSettings = ConsentDebugSettings.Builder(this)
        debugSettings.setDebugGeography(1)
        debugSettings.addTestDeviceHashedId("")
        debugSettings.build()
        val requestConfig = ConsentRequestParameters.Builder().build()
        // 请求更新用户同意信息
        val consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // The result arrives asynchronously in ConsentUpdatedListener, which gets the consent info
        // and this activity; failures go to ConsentErrorListener.
        consentInfo.requestConsentInfoUpdate(
            this, requestConfig, ConsentUpdatedListener(consentInfo, this), ConsentErrorListener()
        )
        // Shows the restored tab, or DEFAULT_TAB on a fresh start.
        selectTab(currentTab)
        // Subscribes to the stored user's push topics each time this screen is created.
        AppSettings.appUser?.fcmTag?.let {
            if (it.isNotEmpty()) {
                it.forEach { topic ->
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                }
            }
        }
        // Later tab taps reach this activity through TabCheckedListener.
        binding.menu.setOnCheckedChangeListener(TabCheckedListener(this))
        // BackPressedCallback handles back presses and is enabled from the start.
        onBackPressedDispatcher.addCallback(this, true, BackPressedCallback(this, 0))
    }

    /**
     * 选择tab
     *
     * @param index index
     */
    fun selectTab(@IntRange(from = 0, to = 3) index: Int) {
        // Indices outside 0..3 match no branch and change nothing; @IntRange only produces a lint
        // warning at build time.
        when (index) {
            0 -> {
                showFragment(ChatFragment::class.java)
            }

            1 -> {
                showFragment(HomeFragment::class.java)
            }

            2 -> {
                showFragment(ProfileFragment::class.java)
            }

            3 -> {
                showFragment(LargePhotoFragment::class.java)
            }
        }
    }

    /**
     * 显示相应fragment
     *
     * @param itemFragmentClazz itemFragmentClass
     */
    fun showFragment(itemFragmentClazz: Class<out Fragment>) {
        // Fragments are tagged with their class name, so an existing instance is found and reused
        // instead of a second one being added. newInstance needs a public no-argument constructor.
        var targetFragment = supportFragmentManager.findFragmentByTag(itemFragmentClazz.name)
        if (targetFragment == null) {
            targetFragment = itemFragmentClazz.newInstance()
        }
        // With allowStateLoss, the switch still commits after state has been saved, though the
        // change may then be lost on recreation.
        supportFragmentManager.commit(allowStateLoss = true) {
            val fragments = supportFragmentManager.fragments
            fragments.forEach {
                // Other visible fragments are hidden and capped at STARTED, so they pause but stay
                // in memory. For example, going from Home to Chat hides and pauses Home, then
                // shows or adds Chat.
                if (it != targetFragment && it.isVisible) {
                    hide(it)
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }
            if (targetFragment.isAdded) {
                show(targetFragment)
                // Lifts the STARTED cap set when this fragment was hidden, so it resumes again.
                setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
            } else {
                // The tag matches the lookup above, because javaClass.name of a new instance
                // equals the requested class name.
                add(R.id.fragments, targetFragment, targetFragment.javaClass.name)
            }
        }
    }

    fun checkUpdateDialog() {
        val lastPolicyDate = AppSettings.lastPolicyDate
        // Today's date is stored before showing, so the update dialog appears at most once a day.
        // On other calls the chain moves on to the life dialog, and runCatching drops any
        // exception from it.
        if (lastPolicyDate != AppSettings.today) {
            AppSettings.lastPolicyDate = AppSettings.today
            UpdateDialog().apply {
                showSafely(supportFragmentManager)
                onDismissCallback = UpdateDismissCallback(this@MainActivity, 0)
            }
            return
        }
        runCatching { checkLifeDialog() }
    }

    fun checkLifeDialog() {
        // The lifetime offer needs a non-VIP user, an available app, a loaded VIP product id and
        // price list, and no showing yet today.
        if (!AppUserManager.isVipUser() && AppUserManager.isAppAvailable()) {
            val vipProductId = LifePriceManager.currentPrice?.vipProductId
            if (!vipProductId.isNullOrEmpty() && LifePriceManager.lifeList.isNotEmpty()) {
                if (AppSettings.lifeDialogDate != AppSettings.today) {
                    AppSettings.lifeDialogDate = AppSettings.today
                    LifeDialog().showSafely(supportFragmentManager)
                }
            }
        }
        // The asked flag is set before the request, so a denied or dismissed prompt is not
        // requested again from here.
        if (!AppSettings.isNotificationAsked) {
            val granted = NotificationPermissionHelper.isNotificationPermissionGranted(this)
            if (!granted) {
                AppSettings.isNotificationAsked = true
                NotificationPermissionHelper.requestNotificationPermission(
                    this, notificationPermissionLauncher
                )
            }
        }
    }

    fun checkConsent() {
        // The policy dialog is shown only when the app is available and agreeRestricted is false;
        // otherwise the chain skips to the update check.
        if (AppUserManager.isAppAvailable() && AppSettings.agreeRestricted.not()) {
            PolicyDialog().apply {
                onDismissCallback = ConsentDismissCallback(this@MainActivity, 0)
            }.showSafely(supportFragmentManager)
        } else {
            checkUpdateDialog()
        }
    }

    companion object {
        /**
         * Index 1, which is the HomeFragment branch in selectTab.
         */
        const val DEFAULT_TAB = 1 // 默认首页
    }
}
