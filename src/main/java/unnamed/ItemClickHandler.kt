package unnamed

/** A product row's button: passes the row's product and position to the adapter's item click listener. */
typealias ItemClickHandler = FlashProductClickListener2
