package unnamed

/** The billing step a purchase result comes from. */
enum class ErrorSource {
    Initialization, StoreConnection, QueryProductDetails, LaunchBillingFlow, PurchaseUpdate,
    PendingPurchase, InvalidPurchaseState, Acknowledge, Unknown
}

typealias PurchaseSource = ErrorSource
typealias PurchaseStage = ErrorSource
