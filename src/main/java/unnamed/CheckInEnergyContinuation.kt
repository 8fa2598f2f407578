/*
 * Continuation used to resume CheckInDialog.getEnergy. Each resume stores the incoming result,
 * sets the sign bit of label, and calls getEnergy(false, this) again, so the dialog's state
 * machine continues from the fields kept here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckInEnergyContinuation(
    val dialog: CheckInDialog,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var energyChecked = false
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return dialog.getEnergy(false, this)
    }
}
