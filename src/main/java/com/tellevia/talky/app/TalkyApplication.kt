/*
 * Starts app-wide services at process launch and reports app events and purchases to Adjust,
 * Firebase Analytics and Facebook. onCreate publishes the instance first, then starts the referrer
 * fetch, speech preparation, error reporting, ads and config loading, Adjust and push-token
 * retrieval. As lifecycle callback, it forwards resume and pause to Adjust and flags the first
 * start of any activity outside the entry screens. It also supplies Coil's image loader and
 * handles completed purchases by reporting revenue, verifying the order with the server and
 * reloading the user.
 */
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
import com.funnyai.chatplay.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.Dispatchers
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
import unnamed.PaymentMessage
import unnamed.PurchaseErrorMapper
import unnamed.PurchaseListener
import unnamed.SpeechMgr
import unnamed.PreferencesOwner

/**
 * Application entry point. It also acts as the Coil image loader factory and receives
 * purchase results.
 */
class TalkyApplication : Application(), ImageLoaderFactory, Application.ActivityLifecycleCallbacks,
    PurchaseListener {

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TalkyApplication

        /**
         * Returns the Application itself, valid only after onCreate has set instance.
         */
        fun appContext(): android.content.Context = instance

        // The entry screens by class name (SplashActivity, LoginActivity, MainActivity, LifeActivity).
        private val ENTRY_SCREENS = listOf("Splash", "Login", "Main", "Life").map { "com.tellevia.talky.ui.activity.${it}Activity" }

        /**
         * Reports one purchase to Adjust, Firebase Analytics and Facebook, always in USD. Only the Facebook
         * call is guarded, so a failure in the first two reaches the caller.
         */
        fun trackPurchase(productId: String, price: Double) {
            val adjustEvent = AdjustEvent("b05uwt")
            adjustEvent.setRevenue(price, "USD")
            Adjust.trackEvent(adjustEvent)

            val bundle = Bundle().apply {
                // The transaction id is the current time in milliseconds, so two purchases
                // reported in the same millisecond share an id.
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
                AppEventsLogger.newLogger(app).logPurchase(BigDecimal(price), Currency.getInstance("USD"))
            } catch (_: Throwable) {}
        }
    }

    /**
     * Set to true in onActivityStarted and never reset by the code shown, so it stays true for the
     * rest of the process.
     */
    var hasStartedNonEntryActivity = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        PreferencesOwner.context = this
        // The install referrer is fetched only while the stored value is empty.
        if (AppSettings.referrer.length <= 0) {
            AppScopes.appScope.launch {
                InstallReferrerFetcher.fetch()
            }
        }

        // The Job is kept in SpeechMgr.job so other code can refer to the running preparation.
        SpeechMgr.job = AppScopes.appScope.launch(AppScopes.appScope.coroutineContext) {
            SpeechMgr.prepare()
        }
        registerActivityLifecycleCallbacks(this)

        // Fills the translation language only on first run: the first system locale's language,
        // else the default locale's language, else "en", lowercased with Locale.ROOT so the device
        // locale cannot change the casing.
        if (AppSettings.translateCode2.length == 0) {
            AppSettings.translateCode2 =
                (ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language
                    ?: Locale.getDefault().language
                    ?: "en").lowercase(Locale.ROOT)
        }

        // The reporter's fields are set before start is launched so it sees them.
        ErrorReporter.app = this
        ErrorReporter.context = applicationContext
        ErrorReporter.initialized = true
        ErrorReporter.scope.launch {
            ErrorReporter.start()
        }

        MobileAds.initialize(this)
        ActivityManager2.startConfigLoad()
        AppStartupAction().invoke("")

        Adjust.onCreate(
            AdjustConfig(
                this,
                getString(R.string.adjust_app_id),
                AdjustConfig.ENVIRONMENT_PRODUCTION
            )
        )
        Adjust.trackEvent(AdjustEvent("ta16uo"))

        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                AppSettings.pushToken = token
            }
        } catch (_: Throwable) {}
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Compares the full class name, so e.g. com.tellevia.talky.ui.activity.MainActivity leaves
        // the flag unchanged while any other activity sets it.
        if (activity.javaClass.name !in ENTRY_SCREENS) {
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

    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)

        builder.components {
            // Extra decoders are added only when the setting is on: ImageDecoderDecoder from API
            // 28, GifDecoder below it.
            if (AppSettings.extraDecoderEnabled) {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
        }

        // The memory cache may use up to 30 percent of the memory Coil computes as available to
        // the app.
        val memoryCache = MemoryCache.Builder(this).maxSizePercent(0.3).build()
        builder.memoryCache(memoryCache)

        // mkdir's result is ignored, so an existing directory is reused.
        val cacheDir = File(cacheDir, "talky_img_cache").also { it.mkdir() }
        val statFs = StatFs(cacheDir.absolutePath)
        // Total bytes of the filesystem holding the cache directory, used only in the check below.
        val cacheSize = statFs.blockCountLong * statFs.blockSizeLong

        val diskBuilder = DiskCache.Builder().directory(cacheDir).maxSizePercent(1.0)
        // Throws IllegalArgumentException when StatFs reports a zero-sized volume, so no loader is
        // built.
        require(cacheSize > 0L) { "size must be > 0." }
        val diskCache = diskBuilder.build()
        builder.diskCache(diskCache)

        return builder.build()
    }

    override fun onPurchaseIgnored(
        purchase: Purchase,
        product: ProductInfo,
        callback: PurchaseCallback
    ): Any {
        // Nothing is done for ignored purchases.
        return Unit
    }

    override suspend fun onProductPurchase(purchase: Purchase, product: ProductInfo) {
        try {
            // A purchase whose product has an empty id is neither reported nor verified.
            if (product.productId.length > 0) {
                trackPurchase(product.productId, product.price)
                delay(998L)
                val verifyApi = ApiClients.primaryApi
                val token = purchase.purchaseToken
                val packageName = instance.packageName
                // Sends the product id, purchase token and package name for server verification;
                // an exception here or in the user reload below goes to the catch block.
                verifyApi.verifyOrder(product.productId, token, packageName, 0)?.data
                withContext(Dispatchers.IO) { AppUserManager.loadUser(true) }
            }
        } catch (_: Throwable) {
            // On any failure the user sees a payment-failed title and verification-failed message,
            // and the user data is still refreshed.
            PurchaseErrorMapper.events.emit(
                PaymentMessage(R.string.payment_failed_title, R.string.payment_verification_failed)
            )
            AppUserManager.refreshUser()
        }
    }
}
