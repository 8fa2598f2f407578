/*
 * Combines ItemSource and ItemClickListener into one type with no added members.
 */
package unnamed

interface  ClickableItemSource<R> :  ItemSource<R>, ItemClickListener {

}
