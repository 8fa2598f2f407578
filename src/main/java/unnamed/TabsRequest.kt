package unnamed

import com.tellevia.talky.bean.Tab
import kotlinx.coroutines.CoroutineScope

/** The Home tab's role classes (both r_type values); null when the answer has none. */
class TabsRequest : suspend (CoroutineScope) -> List<Tab>? {
    override suspend fun invoke(scope: CoroutineScope) = TalkyApi.fetchRoleClassTabs(ApiClients.primaryApi)?.data
}
