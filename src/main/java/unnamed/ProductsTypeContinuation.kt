/*
 * Suspends to resolve the billing manager's product type, passing null.
 */
package unnamed

class ProductsTypeContinuation(private val manager: BillingManager) {
    suspend fun run(): Any = manager.resolveProductType(null)
}
