/*
 * Syncs purchases in a fixed order: the in-app query, then the subscription query, and only after
 * both succeed, consumption and acknowledgement. Every billing call is wrapped in
 * withConnectionRetry on GooglePlayManager's shared billing service.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BillingFlowResult as Result

// Consumes pending in-app purchases and acknowledges subscriptions,
// remembering the product ids of newly acknowledged subscriptions.
suspend fun CoroutineScope.syncPurchases() {

    val inAppResult = GooglePlayManager.billingService.run {
        withConnectionRetry(
            QueryPurchases(
                listOf("inapp"),
                this
            )
        )
    }

    // A failed in-app query ends the sync before subscriptions are even queried.
    if (inAppResult is Result.Failure) {
        withContext(Dispatchers.Main) {
        }

        return
    }

    val inSubsResult = GooglePlayManager.billingService.run {
        withConnectionRetry(
            QueryPurchases(
                listOf("subs"),
                this
            )
        )
    }

    if (inSubsResult is Result.Failure) {
        withContext(Dispatchers.Main) {
        }

        return
    }

    // Consume results are discarded, so a failed consume neither stops this loop nor blocks
    // acknowledgements; a null list is skipped.
    inAppResult.value?.forEach { inAppPurchase ->
        GooglePlayManager.billingService.run {
            withConnectionRetry(
                ProductConsume(
                    inAppPurchase.purchaseToken,
                    this
                )
            )
        }
    }

    inSubsResult.value?.forEach { inSubsPurchase ->
        if (!inSubsPurchase.isAcknowledged) {
            val consumeResult = GooglePlayManager.billingService.run {
                withConnectionRetry(
                    AcknowledgeCall(
                        inSubsPurchase.purchaseToken,
                        this
                    )
                )
            }

            if (consumeResult is Result.Success) {
                // Every successful acknowledgement overwrites the same key, so only the last one's
                // ids remain, joined with ", " (products a and b give "a, b"); commit = false
                // writes asynchronously.
                GooglePlayManager.billingPrefs.edit(commit = false) {
                    putString(
                        "subs_productId",
                        inSubsPurchase.products.joinToString()
                    )
                }
            }

        }

    }

    withContext(Dispatchers.Main) {
    }
}
