package com.tellevia.talky.app

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import androidx.core.os.ConfigurationCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.tellevia.talky.ui.activity.LifeActivity
import com.tellevia.talky.ui.activity.LoginActivity
import com.tellevia.talky.ui.activity.MainActivity
import com.tellevia.talky.ui.activity.SplashActivity
import com.funnyai.chatplay.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityManager2
import unnamed.ApiClients
import unnamed.AppScopes
import unnamed.AppSettings
import unnamed.AppStartupAction
import unnamed.AppUserManager
import unnamed.ErrorReporter
import unnamed.InstallReferrerFetcher
import unnamed.ProductInfo
import unnamed.PurchaseCallback
import unnamed.PurchaseError
import unnamed.PurchaseErrorMapper
import unnamed.PurchaseListener
import unnamed.SpeechMgr
import unnamed.e
import unnamed.ez0
import unnamed.hf0
import unnamed.j91
import unnamed.k91
import unnamed.kz1
import unnamed.mc
import unnamed.rf0
import unnamed.th2
import unnamed.w20
import unnamed.z81
import unnamed.za2

/**
 * Application entry point. It also acts as the image loader factory through k91 and receives
 * purchase results.
 */
class TalkyApplication : Application(), k91, Application.ActivityLifecycleCallbacks,
    PurchaseListener {

    companion object {
        /**
         * Assigned first in onCreate. Any use before that, including trackPurchase, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TalkyApplication

        /**
         * Reports one purchase to Adjust, Firebase Analytics and mc, always in USD. Only the mc
         * call is guarded, so a failure in the first two reaches the caller.
         */
        fun trackPurchase(productId: String, price: Double) {
            val adjustEvent = AdjustEvent("b05uwt")
            adjustEvent.setRevenue(price, "USD")
            Adjust.trackEvent(adjustEvent)

            val bundle = Bundle().apply {
                // The current time in milliseconds stands in for a transaction id.
                putString("transaction_id", System.currentTimeMillis().toString())
                putString("currency", "USD")
                putDouble("value", price)
                val itemBundle = Bundle().apply {
                    putString("item_id", productId)
                    putString("item_name", productId)
                }
                val items = ArrayList<Bundle>()
                items.add(itemBundle)
                putParcelableArrayList("items", items)
            }
            FirebaseAnalytics.getInstance(instance).logEvent("purchase", bundle)

            try {
                val app = instance
                mc(app, null).i(BigDecimal(price), Currency.getInstance("USD"), null, false, null)
            } catch (_: Throwable) {}
        }
    }

    var hasStartedNonEntryActivity = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The referrer is fetched only while none is stored, so later launches skip it.
        if (AppSettings.referrer.length <= 0) {
            AppScopes.appScope.launch {
                InstallReferrerFetcher.fetch()
            }
        }

        // The job is kept in SpeechMgr.job so other code can wait on or cancel preparation.
        SpeechMgr.job = AppScopes.appScope.launch(AppScopes.appScope.coroutineContext) {
            SpeechMgr.prepare()
        }
        registerActivityLifecycleCallbacks(this)

        // The language is computed only on first launch and lowercased with Locale.ROOT, so it
        // does not depend on locale-specific case rules.
        if (AppSettings.translateCode2.length == 0) {
            AppSettings.translateCode2 =
                (ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language
                    ?: Locale.getDefault().language
                    ?: "en").lowercase(Locale.ROOT)
        }

        // These fields must be set before start is launched, because start runs on another scope.
        ErrorReporter.app = this
        ErrorReporter.context = applicationContext
        ErrorReporter.initialized = true
        ErrorReporter.scope.launch {
            ErrorReporter.start()
        }

        MobileAds.initialize(this)
        ActivityManager2.startConfigLoad()
        AppStartupAction.run()

        Adjust.onCreate(
            AdjustConfig(
                this,
                getString(R.string.adjust_app_id),
                AdjustConfig.ENVIRONMENT_PRODUCTION
            )
        )
        Adjust.trackEvent(AdjustEvent("ta16uo"))

        // Token lookup failures are ignored, which leaves the previous pushToken unchanged.
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                AppSettings.pushToken = token
            }
        } catch (_: Throwable) {}
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Entry and main screens do not count. The flag stays true once any other activity starts.
        if (activity !is SplashActivity && activity !is LoginActivity &&
            activity !is MainActivity && activity !is LifeActivity
        ) {
            hasStartedNonEntryActivity = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Builds the image loader: the default component lists plus an optional decoder, a memory
     * cache and a disk cache.
     */
    override fun a(): th2 {
        val builder = j91.a(this)
        val components = w20()

        val fetchers = components.b.toMutableList()
        val decoders = components.e.toMutableList()
        val mappers = components.a.toMutableList()
        val keyers = components.c.toMutableList()
        val interceptors = components.d.toMutableList()

        // The decoder added depends on whether the API level is at least 28.
        if (AppSettings.extraDecoderEnabled) {
            if (Build.VERSION.SDK_INT >= 28) {
                decoders.add(z81.a())
            } else {
                decoders.add(ez0.a())
            }
        }

        builder.e = w20(e.a(mappers), e.a(fetchers), e.a(keyers), e.a(interceptors), e.a(decoders))

        val memoryCacheBuilder = kz1.a(this)
        // Memory cache fraction set to 0.3.
        memoryCacheBuilder.b = 0.3
        val memoryCache = memoryCacheBuilder.a()
        builder.c = lazyOf(memoryCache)

        // The directory must exist before StatFs, which rejects a missing path.
        val cacheDir = File(cacheDir, "talky_img_cache").also { it.mkdir() }
        val statFs = StatFs(cacheDir.absolutePath)
        // Total size of the filesystem, not its free space. For example, 1,000,000 blocks of 4096
        // bytes gives about 4.1 GB.
        val cacheSize = statFs.blockCountLong * statFs.blockSizeLong

        val diskBuilder = hf0.a()
        diskBuilder.a = za2.a.b(cacheDir)
        diskBuilder.c = 1.0
        // Throws IllegalArgumentException when the filesystem reports zero size.
        require(cacheSize > 0L) { "size must be > 0." }
        diskBuilder.e = cacheSize
        val diskCache = diskBuilder.a()
        builder.d = lazyOf(diskCache)

        return builder.a()
    }

    override fun onPurchaseIgnored(
        purchase: Purchase,
        product: ProductInfo,
        callback: PurchaseCallback
    ): Any {
        // Does nothing and never invokes the callback.
        return Unit
    }

    override suspend fun onProductPurchase(purchase: Purchase, product: ProductInfo) {
        try {
            // A blank product id skips both tracking and server verification.
            if (product.productId.length > 0) {
                trackPurchase(product.productId, product.price)
                delay(998L)
                val verifyApi = ApiClients.primaryApi
                val token = purchase.purchaseToken
                val packageName = instance.packageName
                // The response body is read only to surface errors. A failure lands in the catch,
                // as does any failure in trackPurchase or loadUser.
                verifyApi.verifyOrder(product.productId, token, packageName, 0).data
                withContext(rf0.b) { AppUserManager.loadUser(true) }
            }
        } catch (_: Throwable) {
            // Every failure, including one from analytics, is shown as a verification failure,
            // followed by a user refresh.
            PurchaseErrorMapper.post(
                PurchaseError(R.string.payment_failed_title, R.string.payment_verification_failed)
            )
            AppUserManager.refreshUser()
        }
    }
}
