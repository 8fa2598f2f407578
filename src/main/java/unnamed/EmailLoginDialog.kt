/*
 * Shows a bottom-sheet email login form that checks both fields, starts a login in the
 * activity-scoped LoginViewModel and closes itself once that view model's holder emits a non-null
 * user. The running login is kept in viewModel.loginJob, so a tap while it is still active
 * launches LoginInProgressBlock instead of a second login.
 */
package unnamed

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.databinding.DialogEmailLoginBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EmailLoginDialog : BaseDialogFragment<DialogEmailLoginBinding>() {
    /**
     * activityViewModels shares this view model with the activity, so the login job and user state
     * outlive the dialog.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    override fun setupViews() {
        binding.close.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                dismiss()
            }
        })
        binding.login.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Email is checked before password, so only the first blank field's hint is shown.
                if (binding.email.text.isNullOrBlank()) {
                    showToast(getString(R.string.email_hint))
                    return
                }

                if (binding.password.text.isNullOrBlank()) {
                    showToast(getString(R.string.pwd_hint))
                    return
                }
                val email = binding.email.text.toString()
                val password = binding.password.text.toString()
                // A login that is still running is not started again
                val running = viewModel.loginJob
                if (running != null && running.isActive) {
                    LaunchUtils.launchTask(viewModel, viewModel.viewModelScope, LoginInProgressBlock(viewModel, null))
                    return
                }
                val job = LaunchUtils.launchTask(
                    viewModel,
                    viewModel.viewModelScope,
                    EmailLoginBlock(email, password, viewModel, null)
                )
                job.finalListeners.add(LoginFinishedCallback(viewModel, 0))
                viewModel.loginJob = job
            }
        })

        // collectLatest handles each new holder value; a null user leaves the dialog open.
        lifecycleScope.launch {
            viewModel.holder.collectLatest { user ->
                // Close the dialog once a user is signed in
                if (user != null) {
                    // runCatching discards any exception thrown while dismissing.
                    runCatching {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun isBottomSheet() = true
}
