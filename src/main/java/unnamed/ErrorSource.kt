package unnamed

/** The billing step a billing call's failure comes from. */
typealias ErrorSource = PurchaseStage
