/*
 * Builds suspend lambdas for BillingManager's store calls, each turning a callback-based
 * BillingClient call into a BillingFlowResult. The query and lookup read product details; consume
 * and acknowledge suspend until the store's callback answers and map that answer through toResult.
 * The listener classes bridge the client's callbacks: connection setup resumes a waiting coroutine
 * with its answer, and purchase updates are passed to the manager on its scope.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The calls BillingManager runs through withConnectionRetry. */
internal fun ProductQuery(productIds: Set<String>, productType: String, manager: BillingManager):
    suspend () -> BillingFlowResult<List<ProductDetails>> = {
    manager.queryProductDetails(
        QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            // Each id becomes one Product entry, and all of them share the single given type.
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }).build()
    )
}

/** One product's details, under whichever type the store knows it. */
internal fun ProductLookup(productId: String, manager: BillingManager): suspend () -> BillingFlowResult<ProductDetails> = {
    val type = manager.resolveProductType(listOf(productId))
    val details = if (type == null) null else ProductQuery(setOf(productId), type, manager)()
    BillingFlowResult.Success(details?.value?.firstOrNull(), details?.billingResult, ErrorSource.QueryProductDetails, null)
}

/**
 * A fresh AtomicBoolean per call is handed with the continuation to resumeOnce.
 */
internal fun ProductConsume(purchaseToken: String, manager: BillingManager): suspend () -> BillingFlowResult<String> = {
    val result = suspendCancellableCoroutine<BillingResult> { cont ->
        val resumed = AtomicBoolean(false)
        // The callback's own token is ignored; on success the token passed in is returned.
        manager.getBillingClient().consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { r, _ ->
            BillingManager.resumeOnce(cont, resumed, r)
        }
    }
    toResult(result, purchaseToken)
}

/**
 * The listener gets the manager, the continuation and a fresh flag, as the consume call does
 * inline.
 */
internal fun AcknowledgeCall(purchaseToken: String, manager: BillingManager): suspend () -> BillingFlowResult<String> = {
    val result = suspendCancellableCoroutine<BillingResult> { cont ->
        manager.getBillingClient().acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
            PurchaseAcknowledgeListener(manager, cont, AtomicBoolean(false))
        )
    }
    toResult(result, purchaseToken)
}

/**
 * OK gives Success carrying the token; any other code, from either caller, gives a Failure tagged
 * ErrorSource.Acknowledge with the store's debug message.
 */
private fun toResult(result: BillingResult, token: String): BillingFlowResult<String> =
    if (result.responseCode == BillingResponseCode.OK) BillingFlowResult.Success(token, result, null, null)
    else BillingFlowResult.Failure(null, result, ErrorSource.Acknowledge, result.debugMessage)

/** Resumes a connection attempt once with the setup answer, or with SERVICE_DISCONNECTED. */
internal class StartConnectionListener(
    private val manager: BillingManager,
    private val cont: CancellableContinuation<BillingResult>,
    private val resumed: AtomicBoolean,
) : BillingClientStateListener {
    // The setup answer, whatever its code, resumes the waiting connection attempt.
    override fun onBillingSetupFinished(billingResult: BillingResult) =
        BillingManager.resumeOnce(cont, resumed, billingResult)

    // A disconnect is turned into a result with SERVICE_DISCONNECTED; both callbacks share one
    // flag through resumeOnce.
    override fun onBillingServiceDisconnected() = BillingManager.resumeOnce(
        cont, resumed,
        BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build()
    )
}

/** The store's purchase updates go to BillingManager.onPurchasesUpdated on its scope. */
internal class PurchaseUpdateListener(private val manager: BillingManager) : PurchasesUpdatedListener {
    /**
     * purchases may be null, for instance with a non-OK result, and is passed on as is.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Launching on the manager's scope lets the suspend handler run from this plain callback.
        manager.scope.launch { manager.onPurchasesUpdated(billingResult, purchases) }
    }
}
