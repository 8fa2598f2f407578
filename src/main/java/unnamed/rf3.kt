package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/** A type that can resolve the size of a [View]. */
interface rf3<T : View> : k03 {

    /** The [View] to resolve the size of. */
    val view: T

    /** Whether padding is subtracted from the resolved size. */
    fun d(): Boolean = true

    /** Return the size of [view], waiting for the next pre-draw pass if it is not known yet. */
    override suspend fun a(): j03 {
        // This fast path returns immediately when both dimensions are already known, so no
        // listener is registered.
        getSize()?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = qf3(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // On cancellation the listener is removed, so it is not left on the observer.
            continuation.invokeOnCancellation {
                c(viewTreeObserver, preDrawListener)
            }
        }
    }

    /** Return the size of [view] if it is known or null if it is not known. */
    fun getSize(): j03? {
        // Missing layout params count as -1, which is MATCH_PARENT. After padding is subtracted
        // this is never positive, so the measured width decides.
        val width = b(
            view.layoutParams?.width ?: -1,
            view.width,
            if (d()) view.paddingLeft + view.paddingRight else 0
        ) ?: return null
        val height = b(
            view.layoutParams?.height ?: -1,
            view.height,
            if (d()) view.paddingTop + view.paddingBottom else 0
        ) ?: return null
        return j03(width, height)
    }

    /** Remove [listener] from [observer], or from the view's current observer if [observer] is no longer alive. */
    fun c(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // Calling remove on a dead ViewTreeObserver throws IllegalStateException, so the view's
        // current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    companion object {

        /** Get the preferred [view] dimension and return it if it is fixed, else return null. */
        @JvmStatic
        fun b(
            layoutParamSize: Int,
            viewSize: Int,
            padding: Int
        ): ef0? {
            if (layoutParamSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return ef0.b.a
            }
            // A layout width of 200 with 20 padding gives 180.
            val insetParamSize = layoutParamSize - padding
            if (insetParamSize > 0) {
                return ef0.a(insetParamSize)
            }
            // A view that has not been laid out has size 0, so this gives nothing and the caller
            // waits for a pre-draw pass.
            val insetViewSize = viewSize - padding
            if (insetViewSize > 0) {
                return ef0.a(insetViewSize)
            }
            return null
        }
    }
}
