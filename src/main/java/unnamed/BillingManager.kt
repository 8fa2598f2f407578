/*
 * Wraps the Play Billing client so that purchases can be run as suspend calls, and turns the
 * client's purchase updates into results for the callers waiting on them. startPurchase looks up
 * product details and hands off to launchBillingFlow. launchBillingFlow records the product's type
 * in pendingProductTypes and parks a continuation in pendingPurchaseFlows, keyed by product id.
 * The client listener then drives onPurchasesUpdated, which sends purchased items to
 * handlePurchase to be consumed or acknowledged, recorded in Room, reported to the listener, and
 * finally resumed through completeFlows. Store calls go through withConnectionRetry, which first
 * connects under a mutex with growing delays.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.room.Room
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import io.evvetia.androidsdk.database.ConsumedPurchase
import io.evvetia.androidsdk.database.PurchaseDatabase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.BillingFlowResult as Result

/**
 * Owns the billing client and the per-product flow state; listener receives onProductPurchase for
 * newly recorded purchases and onPurchaseIgnored for every handled one.
 */
internal class BillingManager(
    private val context: Context,
    private val listener: PurchaseListener,
) {
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings, and work
     * runs on the IO dispatcher.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built on the first getBillingClient call, using the application context rather than the
     * caller's context; pending purchases are enabled for one-time products, and the listener
     * forwards updates back into this manager.
     */
    private val billingClient =
        lazy {
            BillingClient
                .newBuilder(context.applicationContext)
                .enablePendingPurchases(
                    PendingPurchasesParams
                        .newBuilder()
                        .enableOneTimeProducts()
                        .build(),
                ).enableAutoServiceReconnection()
                .setListener(PurchaseUpdateListener(this))
                .build()
        }
    /**
     * Maps product id to product type while a billing flow for that id is in progress; it serves
     * both as the already-purchasing guard and as a shortcut for resolveProductType.
     */
    private val pendingProductTypes = ConcurrentHashMap<String, String>()
    private val mutex = Mutex()
    /**
     * One waiting continuation per product id; completeFlow removes an entry before resuming it,
     * so each continuation is resumed at most once.
     */
    val pendingPurchaseFlows = ConcurrentHashMap<String, CancellableContinuation<Result<Purchase>>>()

    fun getBillingClient() = billingClient.value

    /**
     * Tries the in-progress map first, then a subscription query, then an in-app query, and takes
     * the type of the first details returned. For example, ["gold"] not pending, with the subs
     * query yielding no details and the in-app query yielding in-app details, returns INAPP; null
     * means neither query produced details.
     */
    internal suspend fun resolveProductType(productIds: List<String>): String? {
        val pendingType =
            pendingProductTypes.entries
                .firstOrNull { it.key in productIds }
                ?.value
        if (pendingType != null) return pendingType
        val subsResult =
            withConnectionRetry(ProductQuery(productIds.toSet(), ProductType.SUBS, this))
        val subsType = subsResult.value?.firstOrNull()?.productType
        if (subsType != null) return subsType
        val inAppResult =
            withConnectionRetry(ProductQuery(productIds.toSet(), ProductType.INAPP, this))
        return inAppResult.value?.firstOrNull()?.productType
    }

    @JvmSynthetic
    internal suspend fun handlePurchase(purchase: Purchase) {
        val productType = resolveProductType(purchase.products)
        if (productType != null) {
            val ack =
                acknowledgePurchase(
                    purchase,
                    productType,
                )
            // When consuming or acknowledging fails, the purchase is neither recorded nor
            // reported; waiting flows get a failure, and a missing billing result is replaced by
            // an ERROR one carrying the failure message.
            if (ack is Result.Failure<*>) {
                val billingResult =
                    ack.billingResult ?: BillingResult
                        .newBuilder()
                        .setResponseCode(BillingResponseCode.ERROR)
                        .setDebugMessage(ack.message ?: "")
                        .build()
                completeFlows(
                    purchase.products,
                    Result.Failure(
                        purchase,
                        billingResult,
                        ack.source,
                        ack.message,
                    ),
                )
                return
            }
            // Stays 0 when the purchase carries no profile id JSON.
            var amount = 0.0f
            val obfuscateData = purchase.accountIdentifiers?.obfuscatedProfileId

            if (productType == ProductType.SUBS) {
            }
            // startPurchase writes this JSON with key "p"; if parsing throws, the amount keeps its
            // default. A missing "p" yields NaN.
            if (!obfuscateData.isNullOrEmpty()) {
                try {
                    val json = JSONObject(obfuscateData)
                    amount = json.optDouble("p").toFloat()
                } catch (_: Throwable) {
                }
            }
            val purchaseExtras = ProductInfo(purchase.products.firstOrNull() ?: "", amount.toDouble())
            // The database is created once and cached in PurchaseDatabase.instance. Multi-instance
            // invalidation propagates changes across processes, a schema change drops existing
            // data instead of migrating, and queries run on the shared executor.
            var database = PurchaseDatabase.instance
            if (database == null) {
                val builder =
                    Room.databaseBuilder(
                        context.applicationContext,
                        PurchaseDatabase::class.java,
                        "purchase_database.db",
                    )
                builder.enableMultiInstanceInvalidation()
                builder.fallbackToDestructiveMigration()
                builder.setQueryExecutor(PurchaseDatabase.executor)
                database = builder.build()
                PurchaseDatabase.instance = database
            }
            database
                .purchaseDao()
                .run {
                    // The dedupe key falls back to the purchase token when the order id is null or
                    // blank.
                    val orderId =
                        purchase.orderId.let {
                            if (it.isNullOrBlank()) purchase.purchaseToken else it
                        }
                    // Only a purchase not yet recorded is stored and reported as processed
                    if (!queryProduct(orderId)) {
                        // Multiple product ids are stored as one string joined by ", ".
                        val product =
                            ConsumedPurchase(
                                orderId,
                                purchase.purchaseToken,
                                purchase.products.joinToString(),
                                purchase.purchaseTime,
                            )
                        product.toString()
                        consume(product)
                        listener.onProductPurchase(purchase, purchaseExtras)
                    }
                }
            // Called for every purchased update, including ones already recorded;
            // onProductPurchase fires only the first time.
            listener.onPurchaseIgnored(purchase, purchaseExtras) { }
            // Resumes the flow waiting on each of the purchase's products with a success, whether
            // or not the purchase was new.
            completeFlows(purchase.products, Result.Success(purchase, null, null, null))
        } else {
            // Without a known type the purchase can be neither consumed nor acknowledged, so
            // waiting flows fail with the QueryProductDetails source.
            val billingResult =
                BillingResult
                    .newBuilder()
                    .setResponseCode(BillingResponseCode.ERROR)
                    .setDebugMessage("Unable to resolve product type")
                    .build()
            val result =
                Result.Failure(
                    purchase,
                    billingResult,
                    ErrorSource.QueryProductDetails,
                    "Unable to resolve product type",
                )
            completeFlows(purchase.products, result)
        }
    }

    /**
     * In-app products are consumed, so they can be bought again. Subscriptions are acknowledged
     * unless already acknowledged, and on success the first product id is saved under
     * "subs_productId". Null is returned for an already-acknowledged subscription or an unknown
     * type, and handlePurchase treats null as success because it only checks for Failure.
     */
    suspend fun acknowledgePurchase(
        purchase: Purchase,
        productType: String,
    ): Result<*>? {
        val currentState = purchase.purchaseState
        val currentAck = purchase.isAcknowledged
        Thread.currentThread().name
        when (productType) {
            ProductType.INAPP -> {
                return withConnectionRetry(ProductConsume(purchase.purchaseToken, this))
            }
            ProductType.SUBS -> {
                if (purchase.isAcknowledged) return null
                val result =
                    withConnectionRetry(AcknowledgeCall(purchase.purchaseToken, this))
                if (result is Result.Success<*>) {
                    val currentPref =
                        GooglePlayManager.billingPrefs
                            .edit()
                    currentPref
                        .putString(
                            "subs_productId",
                            purchase.products.firstOrNull(),
                        ).apply()
                }
                return result
            }
            else -> {
                Thread.currentThread().name
            }
        }
        return null
    }

    /**
     * Starts the store UI and suspends until onPurchasesUpdated, via completeFlow, delivers a
     * result for this product id, or until the caller is cancelled.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        params: BillingFlowParams,
    ): Result<Purchase> {
        val source = ErrorSource.LaunchBillingFlow
        Thread.currentThread().name
        val productId = productDetails.productId
        // A second launch for the same product while one is still in progress fails immediately
        // instead of replacing the waiting continuation.
        if (pendingProductTypes.containsKey(productId)) {
            // -199: a billing flow for this product is already running
            val result =
                BillingResult
                    .newBuilder()
                    .setResponseCode(-199)
                    .setDebugMessage("Already Purchasing...")
                    .build()
            return Result.Failure(result, source, 10)
        }
        // Recorded before launching, so resolveProductType can answer without a query when the
        // purchase update arrives.
        pendingProductTypes[productId] = productDetails.productType
        Thread.currentThread().name
        val result =
            withContext(Dispatchers.Main) {
                billingClient.value.launchBillingFlow(activity, params)
            }
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                Unit
            }
            else -> {
                Thread.currentThread().name
                // Clearing the entry on a failed launch lets the product be purchased again right
                // away.
                pendingProductTypes.remove(productId)
                val error =
                    Result.Failure<Purchase>(
                        result,
                        source,
                        10,
                    )
                return error
            }
        }
        // Cancellation removes both map entries; a normal resume clears the type in apply, while
        // completeFlow has already removed the continuation.
        return suspendCancellableCoroutine<Result<Purchase>> { cont ->
            Thread.currentThread().name
            pendingPurchaseFlows[productId] = cont
            cont.invokeOnCancellation {
                pendingPurchaseFlows.remove(productDetails.productId)
                pendingProductTypes.remove(productDetails.productId)
            }
        }.apply {
            Thread.currentThread().name
            pendingProductTypes.remove(productDetails.productId)
        }
    }

    /**
     * Looks up details for one product and builds flow params from them. When extras is given,
     * extras.price is stored as JSON under "p" in the profile id, so handlePurchase can read the
     * amount back.
     */
    suspend fun startPurchase(
        activity: Activity,
        productId: String,
        productType: String?,
        extras: ProductInfo? = null,
    ): Result<Purchase> {
        val source = ErrorSource.QueryProductDetails
        val result =
            withConnectionRetry(ProductLookup(productId, this))
        // A failed or empty lookup is reported as ITEM_UNAVAILABLE with the QueryProductDetails
        // source.
        val productDetails =
            result.value
                ?: return Result.Failure(
                    BillingResult
                        .newBuilder()
                        .setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE)
                        .setDebugMessage("Product not found: $productId")
                        .build(),
                    source,
                    10,
                )
        val productDetailsParams =
            BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails)
        // Only the first subscription offer is used, and an empty or missing token leaves the
        // offer unset.
        if (productDetails.productType == ProductType.SUBS) {
            val offerToken =
                productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    ?: ""
            if (offerToken.length > 0) {
                productDetailsParams.setOfferToken(offerToken)
            }
        }
        val builder =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams.build()))
        if (extras != null) {
            val data = JSONObject()
            data.putOpt("p", extras.price)
            builder.setObfuscatedProfileId(data.toString())
        }
        val fResult =
            launchBillingFlow(activity, productDetails, builder.build())
        return fResult
    }

    /**
     * Bridges the callback-based query into a suspend call; the AtomicBoolean is handed to the
     * listener together with the continuation. An OK result yields the product details list, and
     * anything else yields a QueryProductDetails failure.
     */
    suspend fun queryProductDetails(params: QueryProductDetailsParams): Result<List<ProductDetails>> {
        val (billingResult, query) = suspendCancellableCoroutine<Pair<BillingResult, QueryProductDetailsResult>> { cont ->
            val isCompleted = AtomicBoolean(false)
            getBillingClient().queryProductDetailsAsync(
                params,
                ProductDetailsListener(this, cont, isCompleted),
            )
        }
        return if (billingResult.isSuccessful()) Result.Success(query.productDetailsList, billingResult, null, null)
        else Result.Failure(billingResult, ErrorSource.QueryProductDetails, 10)
    }

    /**
     * Unknown ids and cancelled continuations are ignored silently, and any exception thrown by
     * resume is swallowed.
     */
    fun completeFlow(
        productId: String,
        result: Result<Purchase>,
    ) {
        val cont = pendingPurchaseFlows.remove(productId)
        if (cont == null) return
        if (!cont.isActive) return
        try {
            cont.resume(result)
        } catch (e: Throwable) {
        }
    }

    fun completeFlows(
        productIds: List<String>,
        result: Result<Purchase>,
    ) {
        productIds.forEach { completeFlow(it, result) }
    }

    /**
     * Runs block at once if the client is ready. Otherwise it makes up to 5 connection attempts,
     * then runs block once after an OK connection or returns a StoreConnection failure.
     */
    suspend fun <T> withConnectionRetry(block: suspend () -> Result<T>): Result<T> {
        val client = getBillingClient()
        val maxRetries = 5
        val backoffMillis = 2000L
        if (client.isReady) return block()
        var retryCount = 0
        var connectionResult: BillingResult
        // Each attempt waits longer, then connects while holding the lock
        do {
            // The delay grows linearly: attempts wait 0, 2000, 4000, 6000 and 8000 ms, up to 20 s
            // in all.
            delay(retryCount * backoffMillis)
            connectionResult =
                mutex.withLock {
                    if (client.isReady) {
                        BillingResult
                            .newBuilder()
                            .setResponseCode(BillingResponseCode.OK)
                            .build()
                    } else {
                        // Suspends until StartConnectionListener resumes with the connection's
                        // billing result.
                        suspendCancellableCoroutine<BillingResult> { cont ->
                            client.startConnection(
                                StartConnectionListener(
                                    this@BillingManager,
                                    cont,
                                    AtomicBoolean(false),
                                ),
                            )
                        }
                    }
                }
            retryCount++
        } while (!connectionResult.isSuccessful() && retryCount < maxRetries)
        return when {
            connectionResult.responseCode !=
                BillingResponseCode.OK -> {
                Result.Failure(connectionResult, ErrorSource.StoreConnection, 10)
            }
            else -> block()
        }
    }

    /**
     * A non-OK update, such as a user cancel, fails every waiting flow regardless of product. An
     * OK update with no purchases fails them with ITEM_NOT_OWNED. Otherwise each purchase is
     * routed by its state.
     */
    @JvmSynthetic
    suspend fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        val defaultSource = ErrorSource.PurchaseUpdate
        val ok = billingResult.isSuccessful()
        if (!ok) {
            billingResult.responseCode
            billingResult.debugMessage
            Thread.currentThread().name
            // Iterates over a snapshot because completeFlow removes keys from the map during the
            // loop.
            pendingPurchaseFlows.keys.toList().forEach {
                completeFlow(it, Result.Failure(billingResult, defaultSource, 10))
            }
        } else {
            purchases.toString()
            if (purchases.isNullOrEmpty()) {
                pendingPurchaseFlows.keys.toList().forEach {
                    val result =
                        BillingResult
                            .newBuilder()
                            .setResponseCode(BillingResponseCode.ITEM_NOT_OWNED)
                            .setDebugMessage("Billing flow finished without purchases")
                            .build()
                    completeFlow(
                        it,
                        Result.Failure(result, defaultSource, 2),
                    )
                }
            } else {
                purchases.forEach {
                    when (it.purchaseState) {
                        // Pending purchases are left unconsumed and unacknowledged here; their
                        // flows end with a failure that carries an OK response code, so callers
                        // must check the PendingPurchase source.
                        Purchase.PurchaseState.PENDING -> {
                            completeFlows(
                                it.products,
                                Result.Failure(
                                    it,
                                    BillingResult
                                        .newBuilder()
                                        .setResponseCode(BillingResponseCode.OK)
                                        .setDebugMessage("Purchase is pending")
                                        .build(),
                                    ErrorSource.PendingPurchase,
                                    "Purchase is pending",
                                ),
                            )
                        }
                        // Purchased items are consumed or acknowledged, recorded and reported
                        // before their flows are resumed.
                        Purchase.PurchaseState.PURCHASED -> {
                            handlePurchase(it)
                        }
                        else -> {
                            completeFlows(
                                it.products,
                                Result.Failure(
                                    it,
                                    BillingResult
                                        .newBuilder()
                                        .setResponseCode(
                                            BillingResponseCode.ERROR,
                                        ).setDebugMessage(
                                            "Invalid purchase state: ${it.purchaseState}",
                                        ).build(),
                                    ErrorSource.InvalidPurchaseState,
                                    "Invalid purchase state: ${it.purchaseState}",
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun BillingResult.isSuccessful() = responseCode == BillingResponseCode.OK

        /**
         * The compareAndSet lets only the first of several callbacks sharing isCompleted resume
         * the continuation. Later results, and any result arriving after cancellation, are
         * dropped.
         */
        @JvmStatic
        inline fun <T> resumeOnce(
            cont: CancellableContinuation<T>,
            isCompleted: AtomicBoolean,
            result: T,
        ) {
            if (isCompleted.compareAndSet(false, true)) {
                if (!cont.isActive) {
                    result.toString()
                } else {
                    cont.resume(result)
                }
            } else {
                result.toString()
            }
        }
    }
}
