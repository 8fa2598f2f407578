/*
 * Holds the suspended state of MomentResultDialog.downloadBitmap. file, result and label are kept
 * between suspensions, and each resumption stores the new result and calls downloadBitmap again
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadBitmapContinuation(
    val dialog: MomentResultDialog,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var file: File? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags a resumption so downloadBitmap continues from its saved state
        label = label or Int.MIN_VALUE
        return dialog.downloadBitmap(null, this)
    }
}
