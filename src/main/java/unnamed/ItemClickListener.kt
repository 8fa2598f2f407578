package unnamed

/**
 * Receives clicks on supplied items (joined with ItemSource in ClickableItemSource).
 */
interface ItemClickListener
