/*
 * Fetches the cost from the primary API and writes it to two view-model fields, or writes -1 if
 * the data or the cost is null.
 */
package unnamed

internal class SmartPriceCoroutine(
    private val viewModel: MakeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val d1 = ApiClients.primaryApi.getAiRoleInfoCost(emptyMap())?.data as Map<*, *>?

        val intVal = (d1?.get("cost") as Int?) ?: -1

        this.viewModel.selectedIndex = intVal
        this.viewModel.smartPriceState.value = intVal
    }
}
