package unnamed

import com.facebook.q
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    // Objects that have already crashed; held weakly so they can still be collected.
    val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    var isEnabled: Boolean = false

    @JvmStatic
    fun handleCrash(o: Any, e: Throwable?) {
        // Disabled by default. While off, nothing is recorded or analysed.
        if (!isEnabled) return

        // The object is recorded even when q.c() is false. Analysis and saving happen only when it
        // is true.
        reportedObjects.add(o)
        if (q.c()) {
            CrashAnalyzer.analyze(e)
            CrashRecord.Factory.create(e, CrashRecord.Type.CrashShield).save()
        }
    }
}
