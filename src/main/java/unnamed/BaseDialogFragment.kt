/*
 * Gives dialog fragments a shared setup: a view binding built by reflection from the subclass's
 * type argument, and a title-less, transparent, full-width window that is either centered or
 * pinned to the bottom. Subclasses fill in setupViews, which runs after each view creation, and
 * may override the height and the bottom-sheet choice. Retry, message and finish events are passed
 * on to the host activity.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.funnyai.chatplay.R
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<out VB : ViewBinding> : DialogFragment() ,LaunchUtils{

    /** Inflated from the fragment's binding type argument (its class must extend BaseDialogFragment<SomeBinding> directly). */
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the binding class's static inflate(LayoutInflater). The lazy value is kept for the
        // fragment's whole life, so any later view reuses the same root.
        type.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    var onDismissCallback: (() -> Unit)? = null

    val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * True only when the runtime class name is exactly unnamed.DailyCheckDialog; other subclasses
     * override it instead.
     */
    open fun isBottomSheet(): Boolean = javaClass.name == "unnamed.DailyCheckDialog"


    /**
     * 显示弹窗
     */
    fun showSafely(manager: FragmentManager) {
        try {
            // The tag appends the elapsed milliseconds since boot, so repeated shows of the same
            // class get distinct tags. Any failure is swallowed, and the caller gets no signal.
            show(
                manager,
                this::class.java.name + SystemClock.elapsedRealtime()
            )
        } catch (throwable: Throwable) {
            // Ignore dialog show failure.
        }
    }

    final override fun onRetry() {
        (activity as? LaunchUtils)?.onRetry()
    }

    final override fun onMessage(message: String) {
        (activity as? LaunchUtils)?.onMessage(message)
    }

    final override fun onFinish() {
        (activity as? LaunchUtils)?.onFinish()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TalkyDialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = requireActivity().resources.displayMetrics.widthPixels
            layoutParams.height = getDialogHeight()
            layoutParams.gravity = if (isBottomSheet()) Gravity.BOTTOM else Gravity.CENTER
            if (isBottomSheet()) {
                layoutParams.windowAnimations = R.style.BottomDialog
            }
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val view = binding.root
        // Because the binding is reused, a recreated view may still sit in its old parent.
        // Detaching it first avoids the exception thrown when a child that already has a parent is
        // added again.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    abstract fun setupViews()
}
