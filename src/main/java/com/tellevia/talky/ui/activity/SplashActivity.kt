/*
 * Shows the splash screen for at least 2.5 seconds while it loads the system and ad configs in
 * parallel, then sends the user to login, to main, or to a name prompt. The loads store their
 * results in AppSettings, and the routing step runs only after them. When an account token exists,
 * a user refresh starts before the coroutine.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivitySplashBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.NameDialog
import unnamed.runWithTimeout

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun applyBottomInsets(view: View, insets: WindowInsetsCompat) {}

    override fun initView(savedInstanceState: Bundle?) {
        // When this activity is not the task root, it finishes at once, so the splash flow does
        // not run again inside an existing task.
        if (!isTaskRoot) {
            finish()
            return
        }
        if (AppSettings.accountToken2.isNotEmpty())
            AppUserManager.refreshUser()
        lifecycleScope.launch {
            delay(1)
            // Minimum splash time plus config loading, all run in parallel
            withTimeoutOrNull(10000) {
                // awaitAll waits for the slowest of the three jobs. The outer 10-second timeout
                // caps the total wait, and when it fires, the unfinished jobs are cancelled and
                // routing still runs.
                listOf(
                    async { delay(2500) }, async {
                        runWithTimeout(10000) {
                            // The system config is fetched only when a token exists; otherwise
                            // AppSettings.system keeps its earlier value.
                            if (AppSettings.accountToken2.isNotEmpty()) {
                                AppSettings.system = ApiClients.primaryApi.getSystemConfig()?.data
                            }
                        }
                    }, async {
                        runWithTimeout(10000) {
                            AppSettings.rewardConfig2 = ApiClients.primaryApi.getAdConfig()?.data
                            Log.d("TAG_Admob", "init: ${AppSettings.rewardConfig2}")
                        }
                    }
                ).awaitAll()
            }
            if (AppSettings.accountToken2.isEmpty()) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java).apply { putExtras(bundleOf()) })
                finish()
            } else {
                // A null user or an empty name leaves the splash open under the name dialog
                // instead of finishing it.
                if (!AppSettings.appUser2?.name.isNullOrEmpty()) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java).apply { putExtras(bundleOf()) })
                    finish()
                } else {
                    NameDialog().showSafely(this@SplashActivity.supportFragmentManager)
                }
            }
        }
    }
}
