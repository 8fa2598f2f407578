/*
 * Runs in-app purchases through a BillingManager and turns each billing flow outcome into a
 * PurchaseResult. init must run first: it stores the application context that the lazy
 * billingService and billingPrefs read, and it sets the flag that purchase checks before touching
 * billing. purchase starts the flow and sends outcomes carrying a BillingResult to
 * buildPurchaseResult. It judges the remaining outcomes by the returned purchase's state and turns
 * any thrown exception into an unknown-error result. As the PurchaseListener handed to
 * BillingManager, it passes completed purchases on to the application object when one is set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.tellevia.talky.app.TalkyApplication
import unnamed.BillingFlowResult as Result

/**
 * Billing singleton. GooglePlayManager.init(context) must be called before any purchase.
 */
object GooglePlayManager : PurchaseListener {

    /**
     * Holds the application context, not the caller's, so the singleton keeps no Activity alive;
     * reading it before init throws.
     */
    lateinit var _context: Context

    val scope = AppScopes.appScope

    /**
     * Null when the application context is not a TalkyApplication; onProductPurchase then does
     * nothing.
     */
    var application: TalkyApplication? = null

    /**
     * Created on first use with this object as its listener; first use must come after init
     * because it reads _context.
     */
    internal val billingService by lazy {
        BillingManager(_context, GooglePlayManager)
    }

    val billingPrefs by lazy {
        _context.getSharedPreferences("evvetia_billing", Context.MODE_PRIVATE)
    }

    var initialized = false

    fun init(context: Context) {
        _context = context.applicationContext
        application = _context as? TalkyApplication
        initialized = true
    }

    /**
     * Returns Unit and takes no action on the ignored purchase, whether or not application is set.
     */
    override fun onPurchaseIgnored(
        purchase: Purchase,
        request: ProductInfo,
        callback: PurchaseCallback
    ): Any {
        if (application != null) {
            return Unit
        }
        return Unit
    }

    /**
     * Success needs three things together: no BillingResult, a Purchase object, and purchase state
     * 1. Otherwise a PendingPurchase source decides the error whatever the response code is, and
     * for any other source the response code picks it, with a null code falling to UnknowError.
     * Example: USER_CANCELED from a non-pending source gives UserCancelPurchase, staged at the
     * flow's source or at fallbackSource when that is null.
     */
    fun buildPurchaseResult(flowResult: Result<Purchase>, fallbackSource: PurchaseSource): PurchaseResult {
        val rawPurchase = flowResult.purchase
        val source = flowResult.source
        val billingResult = flowResult.billingResult
        // A value that is not a Purchase becomes null here instead of throwing.
        val purchase = rawPurchase as? Purchase
        if (billingResult == null && purchase != null && purchase.purchaseState == 1) {
            return PurchaseResult(success = true, purchase = purchase)
        }
        val errorCode = if (source === PurchaseSource.PendingPurchase) {
            PurchaseErrorCode.PendingPurchase
        } else {
            when (billingResult?.responseCode) {
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> PurchaseErrorCode.MissingPurchase
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> PurchaseErrorCode.StoreError
                BillingClient.BillingResponseCode.NETWORK_ERROR -> PurchaseErrorCode.InternetConnection
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseErrorCode.ProductAlreadyOwned
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PurchaseErrorCode.NotFoundOnStore
                BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseErrorCode.UserCancelPurchase
                else -> PurchaseErrorCode.UnknowError
            }
        }
        return PurchaseResultFactory.create(
            stage = source ?: fallbackSource,
            errorType = errorCode,
            result = billingResult,
            purchase = purchase,
            s = flowResult.message
        )
    }

    override suspend fun onProductPurchase(
        purchase: Purchase,
        request: ProductInfo
    ) {
        this.application?.onProductPurchase(purchase, request)
    }

    /**
     * Starts the Google Play Billing purchase flow for the given offering ID.
     */
    suspend fun purchase(
        activity: Activity,
        offeringId: String,
        request: ProductInfo
    ): PurchaseResult {
        // runCatching turns any exception, including a failed cast below, into an UnknowError
        // result that carries the exception message.
        val outcome = runCatching {
            // Returns early, so billingService is never created before init.
            if (!initialized) {
                PurchaseResultFactory.createFromPurchase(
                    PurchaseSource.Initialization,
                    PurchaseErrorCode.SDKNotInitialized,
                    null, "GooglePlayManager.init(context) must be called before purchase"
                )
            } else {
                // A copy of the request carries the offering ID into the
                // billing flow.
                val flowResult = billingService.startPurchase(activity, offeringId, null, request.copy(productId = offeringId))
                // A present BillingResult means the store answered with a status, so its response
                // code decides the error; Unknown is the stage fallback.
                if (flowResult.billingResult != null) {
                    buildPurchaseResult(flowResult, flowResult.source ?: PurchaseSource.Unknown)
                } else {
                    val purchase = flowResult.purchase as Purchase?
                    val errorCode = PurchaseErrorCode.MissingPurchase

                    if (purchase == null) {
                        PurchaseResultFactory.createFromPurchase(
                            PurchaseSource.PurchaseUpdate,
                            errorCode,
                            null, "Billing flow finished without a purchase"
                        )
                    } else if (purchase.purchaseState != 1) {
                        // State 2 is reported as PendingPurchase, and any other state except 1 as
                        // MissingPurchase.
                        PurchaseResultFactory.createFromPurchase(
                            PurchaseSource.InvalidPurchaseState,
                            if (purchase.purchaseState == 2) PurchaseErrorCode.PendingPurchase else errorCode,
                            purchase, "Purchase state is ${purchase.purchaseState}"
                        )
                    } else {
                        PurchaseResult(success = true, purchase = purchase)
                    }
                }
            }
        }.getOrElse { throwable ->
            PurchaseResultFactory.createFromPurchase(
                PurchaseSource.Unknown,
                PurchaseErrorCode.UnknowError,
                null,
                throwable.message
            )
        }
        return outcome
    }
}
