/*
 * Maps a ListItem to a BaseListItem using only its id.
 */
package unnamed

object ItemMapper : (ListItem) -> BaseListItem {
    override fun invoke(item: ListItem): BaseListItem {
        return ItemFactory.create(item.id)
    }
}
