/*
 * Accepts one call and then refuses others until resolveDependencies clears the claim; the stored
 * sentinel only marks the gate as taken.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SingleFlightGate : ArgsSource<e23<*>>() {
    val claim = AtomicReference<Any?>(null)
    override fun accepts(params: e23<*>): Boolean {
        if (claim.get() != null) return false
        claim.set(Sentinels.NONE)
        return true
    }
    override fun resolveDependencies( params: e23<*>): Array<Continuation2<*>> {
        claim.set(null)
        return SlotResumes.DEFAULT
    }
}
