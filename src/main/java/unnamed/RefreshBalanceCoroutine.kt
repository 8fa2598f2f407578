package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity
import kotlinx.coroutines.CoroutineScope

/** The energy screen's refresh button: reloads the balance from the server. */
class RefreshBalanceCoroutine(@Suppress("UNUSED_PARAMETER") activity: EnergyActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUserManager.loadUser(true)
    }
}
