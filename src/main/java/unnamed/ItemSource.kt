package unnamed

/**
 * Supplies items of type R (joined with ItemClickListener in ClickableItemSource).
 */
interface ItemSource<R>
