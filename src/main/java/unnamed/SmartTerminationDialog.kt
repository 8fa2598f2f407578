/*
 * Non-cancelable prompt over the job held by the activity-scoped MakeViewModel. The left button
 * cancels that job and closes the prompt. The right button opens SmartGeneratingDialog and closes
 * the prompt. The prompt also watches finishedFlow and dismisses itself when the flow emits.
 */
package unnamed

import android.view.View
import androidx.fragment.app.activityViewModels
import com.tellevia.talky.databinding.DialogAppAlertBinding
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeButton
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmartTerminationDialog : BaseDialogFragment<DialogAppAlertBinding>() {
    /**
     * activityViewModels shares the instance with the host activity, so job and finishedFlow
     * belong to the activity's view model.
     */
    val viewModel: Lazy<MakeViewModel> = activityViewModels<MakeViewModel>()

    override fun setupViews() {
        this.setCancelable(false)
        this.binding.leftButton.setText(this.getString(R.string.termination))
        this.binding.rightButton.setText(this.getString(R.string.continue1))
        this.binding.contentText.setText(this.getString(R.string.termination_generate))
        this.binding.leftButton.setOnClickListener(object : ClickHandler.ClickListener() {
            override fun onViewClick(vi: View) {
                val it = vi as ShapeButton
                // job may be null; then nothing is cancelled, but the dialog still closes.
                this@SmartTerminationDialog.viewModel.value.job?.cancel(null)
                this@SmartTerminationDialog.dismiss()
            }
        })
        this.binding.rightButton.setOnClickListener(object : ClickHandler.ClickListener() {
            override fun onViewClick(vi: View) {
                val it = vi as ShapeButton
                // The next dialog is shown on the same parent fragment manager before this one
                // dismisses.
                SmartGeneratingDialog().showSafely(this@SmartTerminationDialog.parentFragmentManager)
                this@SmartTerminationDialog.dismiss()
            }
        })
        viewLifecycleScope.launch(start = CoroutineStart.DEFAULT) {
            delay(1L)
            collectFlow(viewModel.value.finishedFlow) {
                // dismissAllowingStateLoss avoids the state-loss exception if the flow emits after
                // state is saved, and any other error is swallowed.
                try {
                    this@SmartTerminationDialog.dismissAllowingStateLoss()
                } catch (e: Throwable) {
                }
            }
        }
    }
}
