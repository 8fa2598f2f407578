/*
 * Rules made of a name, a value rule and comma-split key rules, parsed from a JSON object into one
 * shared CopyOnWriteArraySet. Each accessor first checks CrashShield.crashingObjects and returns
 * null for an object listed there. A Throwable is passed to CrashShield.handleThrowable and also
 * gives null.
 */
package unnamed

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class TagEntry(
    @JvmField val name: String,
    @JvmField val valRule: String,
    @JvmField val keyRules: List<String>,
) {

    fun copyKeyRules(): ArrayList<String>? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        return try {
            // Returns a new list, so callers can change it without touching keyRules.
            ArrayList(this.keyRules)
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            null
        }
    }

    fun ruleName(): String? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        return try {
            this.name
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            null
        }
    }

    object Parser {
        @JvmStatic
        fun parse(json: JSONObject) {
            val keys: Iterator<String> = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values that are not JSON objects are skipped.
                val rule = json.optJSONObject(key) ?: continue
                val keyRule = rule.optString("k")
                val valRule = rule.optString("v")
                // An entry with no "k" string is skipped, while a missing "v" gives an empty value
                // rule.
                if (keyRule.isEmpty()) {
                    continue
                } else {
                    // TagEntry keeps identity equality, so parsing the same JSON twice adds a
                    // second copy of every rule. A key rule of "a,b" becomes ["a", "b"].
                    rules()!!.add(
                        TagEntry(
                            key,
                            valRule,
                            keyRule.split(",")
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Copy-on-write, so iterating while parse adds entries sees a stable snapshot.
         */
        @JvmField
        val ruleSet = CopyOnWriteArraySet<TagEntry>()

        @JvmStatic
        fun rules(): CopyOnWriteArraySet<TagEntry>? {
            if (CrashShield.crashingObjects.contains(TagEntry::class.java)) {
                return null
            }
            return try {
                ruleSet
            } catch (th: Throwable) {
                CrashShield.handleThrowable(TagEntry::class.java, th)
                null
            }
        }
    }
}
