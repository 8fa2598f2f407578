package unnamed

/** Today's count of rewarded ads watched on the energy page, against the user's daily maximum. */
object AdLimitManager : PreferencesOwner {
    var adFlashCallTimesDate by stringPref()
    private var adFlashCount by intPref()

    /** Counts only today's ads; a new day starts from 0. */
    var adFlashCallTimes: Int
        get() = if (adFlashCallTimesDate == AppSettings.today) adFlashCount else 0
        set(value) { adFlashCount = value }

    fun isAHit(page: AdType) = page.enabled

    fun isLimited() = adFlashCallTimes >= (AppSettings.appUser?.adBuyPageMaxNum ?: 5)
}

internal fun PreferencesOwner.intPref() = PreferenceDelegate<Int>(
    { p, key, _ -> p.getInt(key, 0) },
    { p, key, value -> p.edit().putInt(key, value).apply() },
    0
)
