/*
 * Emits the fetched role class tabs, or an empty list when the response or its data is null, then
 * signals primaryEvents with true.
 */
package unnamed

import com.tellevia.talky.http.model.ApiResponse
import kotlinx.coroutines.delay

suspend fun CenterViewModel.refreshCenter() {
    delay(1)

    secondaryEvents.emit(
        TalkyApi.fetchRoleClassTabs(ApiClients.primaryApi)?.data.orEmpty()
    )
    primaryEvents.emit(true)
}
