/*
 * Runs the stored callback on dismiss, if one is set; state changes are ignored.
 */
package unnamed

class ActionCallback : StateListener {
    var callback: ResetBottomMarginTask? = null
    var handler: BottomMarginCallback? = null

    override fun onStateChanged(i: Int) {
    }

    override fun onDismiss() {
        callback?.invoke()
    }
}
