/*
 * Dialog with two buttons that cannot be dismissed any other way. Each button closes the dialog
 * first and then runs its own optional callback: confirm runs cancelListener, and the task button
 * runs createCallback.
 */
package unnamed

import android.view.View
import com.tellevia.talky.databinding.DialogCreateImageBinding

class CreateImageDialog : BaseDialogFragment<DialogCreateImageBinding>() {

    var cancelListener: (() -> Unit)? = null

    var createCallback: StartTaskActivityAction? = null

    override fun setupViews() {
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // Dismissing with state loss allowed avoids an exception if the host state was
                // already saved; a null listener just closes the dialog.
                dismissAllowingStateLoss()
                cancelListener?.invoke()
            }
        })
        binding.taskButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                dismissAllowingStateLoss()
                createCallback?.invoke()
            }
        })
    }
}
