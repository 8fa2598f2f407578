/*
 * Password change screen. It fills the email from the stored user, wires the three eye toggles,
 * and on save checks only the new password's length locally. It then hands the old, new and
 * confirm values to savePasswordCoroutine along with this activity, so results can come back
 * through showError.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bravonor.shape.widget.ShapeCheckBox
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.ActivityPasswordChangeBinding
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.PasswordVisibilityListener
import unnamed.ThrottledClickListener
import unnamed.launchSafety
import unnamed.savePasswordCoroutine

/** Changes the password of the bound email (SetActivity opens it only when one is bound). */
class PasswordActivity : BaseActivity<ActivityPasswordChangeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.email.text = AppSettings.appUser?.email
        // The new-password eye uses PasswordVisibilityListener instead of toggle.
        binding.eyeNew.setOnClickListener(PasswordVisibilityListener(this))
        binding.eyeOld.setOnClickListener { toggle(binding.eyeOld, binding.oldPwd) }
        binding.eyeConfirm.setOnClickListener { toggle(binding.eyeConfirm, binding.confirmPwd) }
        binding.save.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                val old = binding.oldPwd.text.toString()
                val new = binding.newPwd.text.toString()
                // Same rule as binding the email: 6 to 16 characters, checked before any request.
                if (new.length < 6 || new.length > 16) {
                    // showError returns Unit, so this return leaves the click handler before any
                    // request is made; a 5-character password stops here, while 6 passes.
                    return showError(getString(R.string.password_length_error), binding.newLayout, binding.newPwd)
                }
                // Clears any message left by an earlier failed attempt.
                binding.errorMsg.isVisible = false
                showLoading()
                launchSafety(lifecycleScope) {
                    // The confirm field is read at this point and is not compared with the new
                    // password in this handler.
                    savePasswordCoroutine(old, new, binding.confirmPwd.text.toString(), this@PasswordActivity)
                }
            }
        })
    }

    /** Shows [msg] under the fields and marks [layout], focusing its [input]. */
    fun showError(msg: String, layout: View, input: EditText) {
        binding.errorMsg.text = msg
        binding.errorMsg.isVisible = true
        // Marks only the given layout and clears the selected state of the other two.
        listOf(binding.oldLayout, binding.newLayout, binding.confirmLayout).forEach { it.isSelected = it == layout }
        input.requestFocus()
    }

    private fun toggle(eye: ShapeCheckBox, input: EditText) {
        input.inputType = if (eye.isChecked) 0x00000091 else 0x00000081
        // Puts the cursor at the end after the input type change; null text gives position 0.
        input.setSelection(input.text?.length ?: 0)
    }
}
