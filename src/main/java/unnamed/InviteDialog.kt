/*
 * Dialog for entering or viewing an eight-character invite code. As the text changes, it is spread
 * over eight single-character boxes, and the confirm button is marked selected only at exactly
 * eight characters. A code already held by ShareManager disables input and is shown as bound;
 * otherwise the keyboard is requested. Confirming submits the code, stores the returned point
 * balance on the app user, refreshes invite info, posts a result and closes.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.tellevia.talky.databinding.DialogInviteBinding
import com.funnyai.chatplay.R

class InviteDialog : BaseDialogFragment<DialogInviteBinding>() {
    override fun setupViews() {
        binding.close.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })

        val shareInfo = ShareManager.shareInfo
        val inviteUserCode = shareInfo?.inviteUserCode.orEmpty()

        // An already bound code locks the input.
        binding.inputText.isEnabled = inviteUserCode.isEmpty()
        binding.sure.isEnabled = inviteUserCode.isEmpty()
        binding.binded.isVisible = inviteUserCode.isNotEmpty()
        // Each change fills the boxes one character each and blanks the rest; e.g. "AB3" fills
        // text1 to text3 and clears text4 to text8. Characters past the eighth are not shown, and
        // length counts the whole text.
        binding.inputText.doAfterTextChanged {
            val str = it?.toString().orEmpty()
            val chars = str.toMutableList()
            val length = chars.size
            binding.text1.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text2.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text3.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text4.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text5.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text6.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text7.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.text8.text = chars.removeFirstOrNull()?.toString().orEmpty()
            binding.sure.isSelected = length == 8
        }
        if (inviteUserCode.isNotEmpty()) {
            // Set after the listener is attached so the bound code also fills the eight boxes.
            binding.inputText.setText(inviteUserCode)
            binding.title.text = getString(R.string.referral_code_has_been_bound)
        }
        if (binding.inputText.isEnabled) {
            // Posted so the keyboard request runs after the current setup pass rather than during
            // it.
            binding.inputText.post {
                requireContext().getSystemService(InputMethodManager::class.java)?.showSoftInput(binding.inputText, 0)
            }
        }

        binding.sure.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The selected state set by the text listener gates submission; taps while
                // unselected do nothing.
                if (view.isSelected) {
                    val code = binding.inputText.text.toString().trim()
                    // The length is checked again on the trimmed value, not on the raw
                    // text.
                    if (code.length == 8) {
                        launchRequest(lifecycleScope) {
                            val surplus = ApiClients.primaryApi.writeCode(code)?.data
                            // Fall back to the stored count when the response carries none.
                            val uc = surplus?.surplus ?: AppSettings.appUser?.point ?: 0
                            val user = AppSettings.appUser
                            AppSettings.appUser = user?.copy(point = uc)
                            ShareManager.requestInviteInfo()
                            // Notifies the parent under key "update" with an empty bundle;
                            // dismissing while allowing state loss lets the dialog close even
                            // after state is saved.
                            parentFragmentManager.setFragmentResult(
                                "update", bundleOf()
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        })
    }

}
