/*
 * Fetches a page of cards, using an empty list when the response lacks them. It applies the cards
 * to the view model's robot, then returns saveRobot's result.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun getRoleCards(page: Int, viewModel: MakeViewModel): Any? {
    delay(1L)
    val resp = ApiClients.primaryApi.getMyBotInfo(page)
    val cardList = resp?.data?.cardList ?: emptyList()
    // 填充角色卡片数据
    val block = CardsApplier(cardList)
    block.invoke(viewModel.robot)

    return viewModel.saveRobot(viewModel.robot.hide)
}
