/*
 * Reads the update notice from the stored system config when its views are set up. Without a
 * description it dismisses itself at once; otherwise it shows the text and the button label.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.tellevia.talky.databinding.DialogStreamBinding

/** The daily update notice from SystemConfig.guidDetail.updetail; closes at once without one. */
class UpdateDialog : BaseDialogFragment<DialogStreamBinding>() {
    override fun setupViews() {
        val detail = AppSettings.system?.guidDetail?.updetail
        if (detail?.des.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        binding.content.text = detail?.des
        binding.button.text = detail?.bt
        binding.close.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            // runCatching keeps a link that no app can open from crashing; the dialog closes
            // either way.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail?.ll))) }
            dismiss()
        }
    }
}
