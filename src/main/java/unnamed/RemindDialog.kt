/*
 * Reminder dialog that shows a price text. Both buttons save the no-remind choice when its box is
 * checked and then dismiss. Only the right button runs onConfirm, before dismissing.
 */
package unnamed

import android.view.View
import com.tellevia.talky.databinding.DialogRemindBinding
import com.funnyai.chatplay.R

//提醒弹窗
class RemindDialog : BaseDialogFragment<DialogRemindBinding>() {
    /**
     * Evaluated on first access in setupViews; the value is cast to Int, so any other type throws
     * there.
     */
    val priceLazy = lazy { FragmentUnitProvider(this, 1).invoke() as Int }
    var onConfirm: (() -> Unit)? = null
    override fun setupViews() {
        val price by priceLazy
        binding.contentText.text = getString(R.string.generate_price, price)
        binding.leftButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (binding.noRemindCheckBox.isChecked) {
                    AppSettings.isNoRemindWhenGenerateResource = true
                }
                dismiss()
            }
        })
        binding.rightButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (binding.noRemindCheckBox.isChecked) {
                    AppSettings.isNoRemindWhenGenerateResource = true
                }
                // Runs before dismiss; when no callback is set, the dialog just closes.
                onConfirm?.invoke()
                dismiss()
            }
        })
    }
}
