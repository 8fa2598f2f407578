/*
 * Continuation that keeps the resumed result and the state of MomentResultFragment.downloadImage,
 * and re-enters that function on resume.
 */
package unnamed

@DebugMetadata(
    c = "com.tellevia.talky.moment.MomentResultFragment",
    f = "MomentResultFragment.kt",
    l = [99, 102],
    m = "downloadImage",
    v = 2,
)
internal class DownloadImageContinuation2(
    @JvmField val host: MomentResultFragment,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    @Suppress("PropertyName")
    var `—result`: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the result, sets the top bit of label, then calls downloadImage again with this
     * object and a null first argument.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        this.`—result` = result
        this.label = this.label or 0x80000000.toInt()
        return host.downloadImage(null, this)
    }
}
