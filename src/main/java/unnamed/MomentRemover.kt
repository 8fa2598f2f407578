/*
 * Deletes a moment card by id, then passes that id to the pager's addCard once the delete call
 * returns.
 */
package unnamed

class MomentRemover(private val cardId: Int, private val pager: MomentCardPager) {
    suspend fun remove() {
        ApiServiceHolder.api.deleteMyMomentCard(mapOf("card_id" to cardId))
        pager.addCard(cardId)
    }
}
