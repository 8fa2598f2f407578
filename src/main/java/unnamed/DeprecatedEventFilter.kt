/*
 * Parses a restrictive-params JSON string from app settings into two shared companion collections,
 * then uses one of them to drop deprecated events from a batch of records. loadDeprecatedEvents
 * fills deprecatedEvents with event names flagged as deprecated and deprecatedParams with
 * per-event lists of deprecated parameter names. filter removes any record whose eventName is in
 * deprecatedEvents, so it drops nothing until a load has run and filterDeprecated has been set to
 * true. Both methods return at once if CrashShield's reported set already holds this class or
 * instance.
 */
package unnamed

import org.json.JSONObject

class DeprecatedEventFilter {
    companion object {
        /**
         * Off by default, so filter leaves lists unchanged until something sets this to true.
         */
        @JvmField
        var filterDeprecated = false
        @JvmField
        val instance = DeprecatedEventFilter()
        /**
         * Holds one entry per JSON key that is not flagged as a deprecated event; the entry's name
         * list stays empty when that key has no deprecated_param array.
         */
        @JvmField
        val deprecatedParams = ArrayList<DeprecatedParamConfig>()
        @JvmField
        val deprecatedEvents = HashSet<String>()

        // Drops every event whose name is marked as deprecated
        @JvmStatic
        fun filter(eventRecords: ArrayList<ResultCallback3>) {
            if (CrashShield.reportedObjects.contains(DeprecatedEventFilter::class.java)) {
                return
            }
            try {
                if (filterDeprecated) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that calling remove on the list inside a for-each loop would throw.
                    val iterator = eventRecords.iterator()
                    while (iterator.hasNext()) {
                        if (deprecatedEvents.contains(iterator.next().eventName)) {
                            iterator.remove()
                        }
                    }
                }
            } catch (throwable: Throwable) {
                CrashShield.handleCrash(DeprecatedEventFilter::class.java, throwable)
            }
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.reportedObjects.contains(this)) {
            return
        }
        try {
            // Returns with both collections unchanged when no settings are available.
            val settings = AppSettingsManager.querySettings(com.facebook.g.b(), false) ?: return
            val restrictiveParamsStr = settings.restrictiveParams
            // Load restrictiveParams
            if (restrictiveParamsStr != null && restrictiveParamsStr.isNotEmpty()) {
                val restrictiveParamJson = JSONObject(restrictiveParamsStr)
                // The clears happen only after the string has parsed. A malformed string throws
                // JSONException, which is caught below, and a null or empty string skips this
                // block, so in both cases the previous contents are kept.
                deprecatedParams.clear()
                deprecatedEvents.clear()
                val iterator = restrictiveParamJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val object1 = restrictiveParamJson.getJSONObject(key)
                    if (object1 != null) {
                        // For example,
                        // {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
                        // gives deprecatedEvents = {e1} and deprecatedParams = [(e2, [p])].
                        if (object1.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                        } else {
                            val deprecatedParam = object1.optJSONArray("deprecated_param")
                            val config = DeprecatedParamConfig(key, ArrayList())
                            deprecatedParam?.let {
                                config.deprecatedParamNames = JsonUtils.toStringList(it)
                            }
                            deprecatedParams.add(config)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (throwable: Throwable) {
            // Exceptions are swallowed by the previous catch, so only non-Exception throwables
            // reach CrashShield.
            CrashShield.handleCrash(this, throwable)
        }
    }

    class DeprecatedParamConfig(
        var eventName: String,
        var deprecatedParamNames: java.util.ArrayList<String>
    )
}
