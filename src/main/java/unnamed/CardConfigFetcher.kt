/*
 * Calls getBotCardConfig on the primary API and emits its data, or null when the response is null.
 */
package unnamed

import com.tellevia.talky.bean.MakeInfo
import kotlinx.coroutines.flow.FlowCollector

class CardConfigFetcher {
    suspend fun fetch(flowCollector: FlowCollector<MakeInfo?>) {
        val config = ApiClients.primaryApi.getBotCardConfig()
        flowCollector.emit(config?.data)
    }
}
