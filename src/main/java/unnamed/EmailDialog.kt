/*
 * Non-cancelable dialog for entering an email and password. A user who already has an email sees
 * both fields and the visibility checkbox locked, with the stored email and a masked placeholder
 * shown as hints. The checkbox switches the password between hidden and plain text, and two text
 * watchers enable save only while both fields hold text. Saving checks the password length, then
 * passes the dialog to a request coroutine.
 */
package unnamed

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.DialogEmailBinding
import com.funnyai.chatplay.R

class EmailDialog : BaseDialogFragment<DialogEmailBinding>() {
    override fun setupViews() {
        // Back presses and outside touches do nothing, so only the close image or an explicit
        // dismiss can close the dialog.
        isCancelable = false

        // dismissAllowingStateLoss does not throw if the fragment state was already saved.
        binding.closeImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        // Only hints are filled here, so the fields stay empty and, being disabled, cannot be
        // typed into; the watchers below never enable save in this mode.
        if (!AppSettings.appUser?.email.isNullOrEmpty()) {
            binding.passwordInput.isEnabled = false
            binding.emailInput.isEnabled = false
            binding.emailInput.hint = AppSettings.appUser?.email
            binding.passwordInput.hint = "********"
            binding.pwdVisibleCheck.isEnabled = false
        }

        binding.pwdVisibleCheck.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // The check state read here is the state after the click, so checked means show
                // the password in plain text.
                if (!binding.pwdVisibleCheck.isChecked) {
                    // 隐藏明文密码
                    binding.passwordInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    // 显示明文密码
                    binding.passwordInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // 保持光标在文本末尾
                binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
            }
        })

        // 添加文本变化监听器
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.saveButton.isEnabled =
                    !(binding.passwordInput.text.isNullOrEmpty() ||
                    binding.emailInput.text.isNullOrEmpty())
            }
        })
        // Mirrors the email watcher, so a password edit also re-checks both fields.
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.saveButton.isEnabled =
                    !(binding.passwordInput.text.isNullOrEmpty() ||
                            binding.emailInput.text.isNullOrEmpty())
            }
        })

        // 设置保存按钮点击事件
        binding.saveButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // Accepts 6 to 16 characters inclusive: a 5-character or 17-character password
                // shows the error toast, and no request is sent.
                if (binding.passwordInput.length() > 16 ||
                    binding.passwordInput.length() < 6) {
                    showToast(getString(R.string.password_length_error))
                    return
                }
                // The scope passed is the dialog's lifecycleScope, which is cancelled when the
                // dialog is destroyed.
                launchRequest(this@EmailDialog, lifecycleScope, EmailSaveCoroutine(this@EmailDialog))
            }
        })
    }
}
