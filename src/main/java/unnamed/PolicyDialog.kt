/*
 * Shows a full-height bottom sheet that cannot be cancelled, with linked terms and privacy text.
 * Confirming records agreement in AppSettings and dismisses the dialog, while the close icon ends
 * the whole process. The window is set to draw under a transparent status bar.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import com.tellevia.talky.databinding.DialogRestrictedBinding
import com.funnyai.chatplay.R
import kotlin.system.exitProcess

class PolicyDialog : BaseDialogFragment<DialogRestrictedBinding>() {

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setupViews() {
        binding.closeImage.setOnClickListener(ExitClickListener())
        // Back presses and outside touches no longer dismiss the dialog.
        isCancelable = false
        val str = SpannableStringBuilder().apply {
            append(getString(R.string.policy_agree))
            append(" ")
            val span = TermsClickableSpan(requireActivity())
            // Start is taken before appending, so the span covers only the link text. If the
            // agreement text plus the space has length 12, the span runs from 12 to 12 plus the
            // length of the terms text.
            val start = length
            append(getString(R.string.terms_of_service))
            // INCLUSIVE_EXCLUSIVE keeps text appended right after the link, such as policy_and,
            // out of the span.
            setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.policy_and))
            val span1 = PrivacyPolicyClickableSpan(this@PolicyDialog)
            val start1 = length
            append(getString(R.string.privacy_policy))
            setSpan(span1, start1, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.policyText.setText(SpannedString(str))
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                AppSettings.agreeRestricted = true
                dismissAllowingStateLoss()
            }
        })
    }

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 状态栏透明，布局延伸到状态栏下方
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Lets the dialog window lay out beyond the screen limits, behind the status bar.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
        return dialog
    }

    class ExitClickListener : ThrottledClickListener() {
        override fun onThrottledClick(v: View) {
            exitProcess(0)
        }
    }
}
