/*
 * Strips banned keys from an event parameter Bundle. loadBannedParams reads the restrictive data
 * setting for the Facebook application id and stores it as a set of keys. filterBannedParams then
 * removes each listed key that the Bundle holds. Filtering does nothing until enabled is true.
 * Both methods return early once CrashShield lists them as reported, and they hand any Throwable
 * to CrashShield.
 */
package unnamed

import android.os.Bundle

import com.facebook.FacebookSdk

import org.json.JSONArray

object BannedParamFilter {
    var bannedParams: HashSet<String>? = HashSet()
    var enabled = false

    @JvmStatic
    fun filterBannedParams(parameters: Bundle?) {
        if (CrashShield.reportedObjects.contains(BannedParamFilter::class.java)) {
            return
        }
        try {
            if (enabled && parameters != null) {
                val deprecatedParams = JSONArray()
                // If bannedParams is null, !! throws here and the catch below passes the error to
                // CrashShield.
                for (e in bannedParams!!) {
                    if (parameters.containsKey(e)) {
                        parameters.remove(e)
                        deprecatedParams.put(e)
                    }
                }
                // Example: with banned keys {"a","b"} and a Bundle holding a and c, a is removed
                // and _bannedParams becomes ["a"]; if no key matched, nothing is added.
                if (deprecatedParams.length() > 0) {
                    parameters.putString("_bannedParams", deprecatedParams.toString())
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleCrash(BannedParamFilter::class.java, e)
        }
    }

    fun loadBannedParams() {
        val reported = CrashShield.reportedObjects
        if (reported.contains(this)) {
            return
        }
        try {
            AppSettingsFetcher.querySettings(FacebookSdk.getApplicationId(), false)?.let { settings ->
                val restrictiveDataSetting = settings.restrictiveDataSetting
                var params: HashSet<String>? = null
                if (!reported.contains(this)) {
                    try {
                        params = try {
                            // A null or unparsable setting gives an empty set, so no key is
                            // removed.
                            JsonUtils.toHashSet(restrictiveDataSetting) ?: HashSet()
                        } catch (ex: Exception) {
                            HashSet()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(this, e)
                    }
                }
                // The set is replaced even when parsing was skipped, and in that case it becomes
                // null.
                bannedParams = params
            }
        } catch (e: Throwable) {
            CrashShield.handleCrash(this, e)
        }
    }
}
