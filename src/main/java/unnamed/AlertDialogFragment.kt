/*
 * Shows an alert dialog with a message and one or two buttons, and reports which button was
 * pressed back through fragment results. Each launcher method clears stale "OnCancel" and
 * "OnConfirm" results on a chosen FragmentManager and registers listeners there that call the
 * given lambdas. It then packs title, text, labels and flags into the arguments bundle and shows
 * the dialog on that same manager. In setupViews each button posts its result key to
 * parentFragmentManager, which is that manager, so the registered lambda fires. The activity
 * overload uses supportFragmentManager; the fragment overloads use childFragmentManager.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.DialogAppAlertBinding
import com.funnyai.chatplay.R

class AlertDialogFragment : BaseDialogFragment<DialogAppAlertBinding>() {

    /**
     * Each argument is read on first access through requireArguments, which throws if the fragment
     * was built without the bundle the launcher sets.
     */
    private val content: CharSequence? by lazy {
        requireArguments().getCharSequence("content")
    }

    private val singleButton by lazy {
        requireArguments().getBoolean("single")
    }

    private val cancelable by lazy {
        requireArguments().getBoolean("cancelable")
    }

    /**
     * A missing title becomes "", which setupViews treats as no title and hides.
     */
    private val title by lazy {
        requireArguments().getString("title").orEmpty()
    }

    private val leftBtn: CharSequence? by lazy {
        requireArguments().getCharSequence("leftBtn")
    }

    private val rightBtn: CharSequence? by lazy {
        requireArguments().getCharSequence("rightBtn")
    }


    object AlertDialogLauncher {

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            title: String,
            content: CharSequence,
            leftBtn: CharSequence,
            rightBtn: CharSequence,
            single: Boolean,
            cancelable: Boolean,
            onCancel: (() -> Unit)?,
            onConfirm: (() -> Unit)?
        ) {
            val fragmentActivity = activity
            val dialogManager = fragmentActivity.supportFragmentManager
            // A result set while no listener was registered is stored and handed to the next
            // listener for that key, so stale results are cleared before the new listeners are
            // attached.
            dialogManager.clearFragmentResult("OnCancel")
            dialogManager.clearFragmentResult("OnConfirm")
            // The listener is bound to the activity's lifecycle and delivers only while it is at
            // least started. Registering again for the same key replaces the earlier listener.
            dialogManager.setFragmentResultListener(
                "OnCancel",
                fragmentActivity,
                object : FragmentResultListener {
                    override fun onFragmentResult(key: String, result: Bundle) {
                        onCancel?.invoke()
                    }
                })
            dialogManager.setFragmentResultListener(
                "OnConfirm",
                fragmentActivity,
                object : FragmentResultListener {
                    override fun onFragmentResult(requestKey: String, result: Bundle) {
                        onConfirm?.invoke()
                    }
                })
            // Arguments are attached before the dialog is shown, so the lazy properties can read
            // them in setupViews.
            AlertDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "leftBtn" to leftBtn,
                    "rightBtn" to rightBtn,
                    "single" to single,
                    "cancelable" to cancelable
                )
            }.showSafely(dialogManager)
        }


        /**
         * Takes content before title, unlike the activity overload. The dialog is always
         * two-button and cancelable, and its cancel listener does nothing, so the left button only
         * dismisses.
         */
        @JvmStatic
        fun show(
            fragment: Fragment,
            content: CharSequence,
            title: String,
            leftBtn: CharSequence,
            rightBtn: CharSequence,
            onConfirm: (() -> Unit)?
        ) {
            val dialogManager = fragment.childFragmentManager

            dialogManager.clearFragmentResult("OnCancel")
            dialogManager.clearFragmentResult("OnConfirm")
            dialogManager.setFragmentResultListener(
                "OnCancel",
                fragment,
                object : FragmentResultListener {
                    override fun onFragmentResult(requestKey: String, result: Bundle) {
                    }
                })
            dialogManager.setFragmentResultListener(
                "OnConfirm",
                fragment,
                object : FragmentResultListener {
                    override fun onFragmentResult(requestKey: String, result: Bundle) {
                        onConfirm?.invoke()
                    }
                })
            AlertDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "leftBtn" to leftBtn,
                    "rightBtn" to rightBtn,
                    "single" to false,
                    "cancelable" to true
                )
            }.showSafely(dialogManager)
        }

        /**
         * Passes an empty title so the title view is hidden, and uses the localized cancel string
         * as the left label.
         */
        @JvmStatic
        fun show(
            fragment: Fragment,
            content: String,
            rightBtn: String,
            onConfirm: (() -> Unit)?
        ) {
            show(fragment, content, "", TalkyApplication.instance.getString(R.string.cancel), rightBtn, onConfirm)
        }

        @JvmStatic
        fun showWithDefaults(
            fragment: FragmentActivity,
            title: String,
            content: String,
            leftBtn: String = TalkyApplication.instance.getString(R.string.cancel),
            rightBtn: String = TalkyApplication.instance.getString(R.string.sure),
            onConfirm: (() -> Unit)?
        ) {
            show(fragment, title, content, leftBtn, rightBtn, false, true, null, onConfirm)
        }
    }


    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setupViews() {
        // When false, the back key and outside touches no longer dismiss the dialog, so only the
        // buttons can close it.
        isCancelable = cancelable
        binding.run {
            contentText.text = content
            leftButton.text = leftBtn
            rightButton.text = rightBtn
            // In single mode only the confirm button remains.
            leftButton.isGone = singleButton
            titleText.isGone = title.isEmpty()
            titleText.text = title

            leftButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    // runCatching swallows any exception from posting the result or dismissing, so
                    // a click arriving after the fragment has left its manager does nothing. The
                    // result is posted before the dismiss, and dismissAllowingStateLoss also works
                    // after state has been saved.
                    runCatching {
                        parentFragmentManager.setFragmentResult(
                            "OnCancel", bundleOf(
                                "cancel" to true
                            )
                        )
                        dismissAllowingStateLoss()
                    }
                }
            })

            rightButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    // Same order as the cancel button, but posts "OnConfirm".
                    runCatching {
                        parentFragmentManager.setFragmentResult(
                            "OnConfirm", bundleOf(
                                "confirm" to true
                            )
                        )
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

}
