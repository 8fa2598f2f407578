/*
 * Strips Bundle entries whose values fail per-key allow rules parsed from JSON. parseRules fills
 * two maps from key to allowed values: one holds regular expressions and the other holds exact
 * strings compared without case. filterBundle then removes each ruled key whose stringified value
 * matches neither. Keys absent from both maps pass through unchanged. Failures are sent to
 * CrashShield, and once this object or class is listed in its reportedObjects, most steps return
 * early or are skipped.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern

object ParameterFilter {
    @JvmField
    val patternRules = HashMap<String, HashSet<String>?>()

    @JvmField
    val exactRules = HashMap<String, HashSet<String>?>()

    @JvmField
    var enabled = false

    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (ParameterFilter::class.java in CrashShield.reportedObjects) {
            return
        }

        try {
            if (!enabled || bundle == null) return

            val keysToRemove = mutableListOf<String>()

            for (key in bundle.keySet()) {
                // Values are compared as strings, so a null value becomes "null".
                val value = bundle.get(key).toString()

                val currentPatternRules = patternRules[key]
                val currentExactRules = exactRules[key]

                if (currentPatternRules != null || currentExactRules != null) {
                    var keep = false

                    if (this !in CrashShield.reportedObjects && currentPatternRules != null) {
                        try {
                            for (pattern in currentPatternRules) {
                                // matches needs the whole value to fit the pattern: "[0-9]+" keeps
                                // "42" but not "42a".
                                if (Pattern.compile(pattern).matcher(value).matches()) {
                                    keep = true
                                    break
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleCrash(this, e)
                        }
                    }

                    // With no exact rules, or once a crash is reported, the key survives only if a
                    // pattern already matched.
                    if (this in CrashShield.reportedObjects || currentExactRules == null) {
                        if (!keep) {
                            keysToRemove.add(key)
                        }
                        continue
                    }

                    try {
                        for (exactValue in currentExactRules) {
                            // Exact values compare without case under the root locale, so "Yes"
                            // keeps "yes".
                            if (exactValue.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)) {
                                keep = true
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(this, e)
                    }

                    if (!keep) {
                        keysToRemove.add(key)
                    }
                }
            }

            // Removal waits until the loop ends, so the key set is not changed while it is being
            // iterated.
            for (keyToRemove in keysToRemove) {
                bundle.remove(keyToRemove)
            }
        } catch (e: Throwable) {
            CrashShield.handleCrash(ParameterFilter::class.java, e)
        }
    }

    fun parseRules(rulesJson: JSONArray?) {
        if (this in CrashShield.reportedObjects || rulesJson == null) {
            return
        }

        var crashThrowable: Throwable? = null

        try {
            // Rules load only while filtering is disabled; a call made after enabling adds
            // nothing.
            if (enabled) return

            for (i in 0 until rulesJson.length()) {
                val ruleObject = rulesJson.getJSONObject(i)
                val key = ruleObject.getString("key")
                if (key.isEmpty()) continue

                try {
                    val valueArray = ruleObject.getJSONArray("value")
                    for (j in 0 until valueArray.length()) {
                        val valueRule = valueArray.getJSONObject(j)
                        val requireExactMatch = valueRule.getBoolean("require_exact_match")

                        val potentialMatches = valueRule.getJSONArray("potential_matches")
                        val parsedMatches = parseMatches(potentialMatches)

                        // A false require_exact_match sends the matches to the regex map and true
                        // sends them to the exact map. A key seen again merges into its existing
                        // set.
                        val targetMap = if (!requireExactMatch) patternRules else exactRules

                        val existingSet = targetMap[key]
                        if (existingSet != null) {
                            existingSet.addAll(parsedMatches!!)
                        } else {
                            targetMap[key] = parsedMatches
                        }
                    }
                } catch (e: Exception) {
                    // A malformed value entry drops every rule for this key, including rules
                    // merged earlier, while other keys continue. A missing "key" field instead
                    // reaches the outer catch and stops the whole loop.
                    exactRules.remove(key)
                    patternRules.remove(key)
                }
            }
        } catch (t: Throwable) {
            crashThrowable = t
        }

        if (crashThrowable != null) {
            CrashShield.handleCrash(this, crashThrowable)
        }
    }

    fun parseMatches(matchesArray: JSONArray?): HashSet<String>? {
        if (this in CrashShield.reportedObjects) {
            return null
        }

        try {
            // A null set from the converter becomes empty, and an Exception also yields an empty
            // set. Other throwables are reported and give null.
            return JsonUtils.toStringSet(matchesArray) ?: HashSet()
        } catch (e: Exception) {
            return HashSet()
        } catch (t: Throwable) {
            CrashShield.handleCrash(this, t)
            return null
        }
    }
}
