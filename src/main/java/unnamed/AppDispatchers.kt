package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide scope and events, and today's count of rewarded ads watched from the recharge dialog. */
object AppDispatchers : PreferencesOwner {
    val scope get() = AppScopes.appScope
    val mainLaunched = SharedFlows.create<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Whether the chat page shows its ad entry; hidden again after a claimed reward. */
    val showAdEntry = MutableStateFlow(false)
    var adJob: Job? = null

    var adDate by stringPref()
    private var adNormalCount by intPref()

    /** Counts only today's ads; a new day starts from 0. */
    var adCount: Int
        get() = if (adDate == AppSettings.today) adNormalCount else 0
        set(value) { adNormalCount = value }

    fun isNormal(type: AdType) = type.enabled

    fun isLimitReached() = adCount >= (AppSettings.appUser?.adNormalMaxNum ?: 5)
}
