package unnamed

/** Per-user ids the server hands out at login (settings and requests), kept across launches. */
object UserPrefs : PreferencesOwner {
    var settingsPrefs2 by intPref()
    var requestsPrefs2 by intPref()

    private fun intPref() = PreferenceDelegate<Int>(
        { p, key, _ -> p.getInt(key, 0) },
        { p, key, value -> p.edit().putInt(key, value).apply() },
        0
    )
}
