/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, when the object is
 * initialized. The field is null if the lookup threw, so callers must check before invoking it.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object ExecutorReflection {
    @JvmField
    val setRemoveOnCancelPolicyMethod: Method? =
        kotlin.runCatching {
            ScheduledThreadPoolExecutor::class.java.getMethod(
                "setRemoveOnCancelPolicy",
                Boolean::class.javaPrimitiveType!! // setRemoveOnCancelPolicy(boolean)
            )
        }.getOrNull()
}
