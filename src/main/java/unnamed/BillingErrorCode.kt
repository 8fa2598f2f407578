package unnamed

/** Purchase error kinds; PurchaseResultFactory picks each description by ordinal, so the order is fixed. */
enum class BillingErrorCode {
    SDKNotInitialized, MissingPurchase, PendingPurchase, Purchasing, StoreError, UserCancelPurchase,
    ProductAlreadyOwned, ServerError, LicenseAlreadyConnected, LicenseNotFound, UniversalCodeAlreadyConnected,
    UniversalCodeNotFound, InternetConnection, IOException, HttpException, NotFoundOnStore, PaywallBuildFailed,
    UnknowError
}

typealias PurchaseErrorCode = BillingErrorCode
typealias PurchaseErrorType = BillingErrorCode
