package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Consumes pending in-app purchases and acknowledges subscriptions,
// remembering the product ids of newly acknowledged subscriptions.
suspend fun CoroutineScope.syncPurchases() {

    val inAppResult = GooglePlayManager.a().run {
        withConnectionRetry(
            QueryPurchases(
                listOf("inapp"),
                this,
                null
            )
        )
    }

    if (inAppResult.error != null) {
        withContext(Dispatchers.Main) {
        }

        return
    }

    val inSubsResult = GooglePlayManager.a().run {
        withConnectionRetry(
            QueryPurchases(
                listOf("subs"),
                this,
                null
            )
        )
    }

    // A failed subscription query also returns before any in-app purchase is consumed, because
    // consuming starts only after both queries succeed.
    if (inSubsResult.error != null) {
        withContext(Dispatchers.Main) {
        }

        return
    }

    inAppResult.value?.forEach { inAppPurchase ->
        GooglePlayManager.a().run {
            withConnectionRetry(
                ConsumePurchase(
                    inAppPurchase.purchaseToken,
                    this,
                    null
                )
            )
        }
    }

    inSubsResult.value?.forEach { inSubsPurchase ->
        if (!inSubsPurchase.isAcknowledged) {
            val consumeResult = GooglePlayManager.a().run {
                withConnectionRetry(
                    AcknowledgePurchase(
                        inSubsPurchase.purchaseToken,
                        this,
                        null
                    )
                )
            }

            if (consumeResult is Result.Success) {
                // commit = false applies the write asynchronously instead of blocking.
                GooglePlayManager.n.value.edit(commit = false) {
                    // Each newly acknowledged subscription overwrites this key, so when there are
                    // several, the last one processed wins.
                    putString(
                        "subs_productId",
                        inSubsPurchase.products.join()
                    )
                }
            }

        }

    }

    withContext(Dispatchers.Main) {
    }
}
