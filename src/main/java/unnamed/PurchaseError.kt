package unnamed

/** A failed purchase: its type, the fixed text for that type and the billing debug message. */
data class PurchaseError(val errorType: PurchaseErrorType, val description: String, val debugMessage: String? = null) {
    val code get() = errorType
    val message get() = description
}

/** Purchase error types, in the order PurchaseResultFactory maps them to text. */
enum class PurchaseErrorType {
    SDKNotInitialized, MissingPurchase, PendingPurchase, Purchasing, StoreError, UserCancelPurchase, ProductAlreadyOwned,
    ServerError, LicenseAlreadyConnected, LicenseNotFound, UniversalCodeAlreadyConnected, UniversalCodeNotFound,
    InternetConnection, IOException, HttpException, NotFoundOnStore, FailedToBuildPaywall, UnknowError
}
typealias BillingErrorCode = PurchaseErrorType
typealias PurchaseErrorCode = PurchaseErrorType

/** Where in the billing flow a purchase result came from. */
enum class PurchaseStage {
    Initialization, StoreConnection, QueryProductDetails, LaunchBillingFlow, PurchaseUpdate, PendingPurchase,
    InvalidPurchaseState, Acknowledge, Unknown
}
typealias PurchaseSource = PurchaseStage

/** What the user is told about a purchase: an alert's title and message. */
data class PaymentMessage(val titleRes: Int, val messageRes: Int)

/** How a purchase failure is shown. */
enum class PaymentErrorType { PENDING, IN_PROGRESS, ALREADY_OWNED, PRODUCT_UNAVAILABLE, NETWORK, VERIFICATION, STORE, UNKNOWN }

object MessageMatcher {
    fun containsAny(text: String, vararg words: String) = words.any { text.contains(it) }
}
