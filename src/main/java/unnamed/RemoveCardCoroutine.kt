/*
 * Deletes a card on the server, sending its id under card_list, then passes that id to addCard.
 */
package unnamed

suspend fun removeCard(cardId: Int, viewModel: MomentCardPager) {
    ApiClients.primaryApi.deleteUserCards(mapOf("card_list" to cardId.toString()))
    viewModel.addCard(cardId)
}
