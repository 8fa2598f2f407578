/*
 * Builds a PriorityConfig from a new TimeSource2 and one PriorityRule per Priority. It refuses to
 * build when any priority has no rule.
 */
package unnamed

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.Continuation

class PriorityConfigProvider : Provider<PriorityConfig> {
    override fun get(): PriorityConfig? {
        val time = TimeSource2()
        val configMap: MutableMap<Priority, PriorityRule> = HashMap()
        // The first value differs by rule: 1000 for HIGHEST, 30000 for DEFAULT and 86400000 for
        // VERY_LOW, which alone carries DEVICE_IDLE. The second value is 86400000 in every rule.
        configMap[Priority.DEFAULT] =
            PriorityRule(30000L, 86400000L, Collections.emptySet<SchedulePolicy.ScheduleFlag>())
        configMap[Priority.HIGHEST] =
            PriorityRule(1000L, 86400000L, Collections.emptySet<SchedulePolicy.ScheduleFlag>())
        configMap[Priority.VERY_LOW] =
            PriorityRule(
                86400000L,
                86400000L,
                Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulePolicy.ScheduleFlag.DEVICE_IDLE)))
            )

        // Three keys are filled, so this check passes only while Priority has at most three
        // constants.
        if (configMap.keys.size < Priority.values().size) {
            CoroutineErrors.throwIllegalState("Not all priorities have been configured")
            return null
        }

        HashMap<Any, Any>()
        return PriorityConfig(time, configMap)
    }

    companion object {
        @JvmField
        val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

        @JvmField
        val NO_DECISION = n43("NO_DECISION")
    }
}
