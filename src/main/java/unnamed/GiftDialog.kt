/*
 * Offers the first-pay package from the shared TalkViewModel. It shows the package's points,
 * starts the purchase through its own EnergyViewModel, and closes itself when a purchase finishes.
 */
package unnamed

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tellevia.talky.databinding.DialogGiftBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GiftDialog: BaseDialogFragment<DialogGiftBinding>() {

    private val talkViewModel: TalkViewModel by activityViewModels()
    /** Buys the offer; events reports a finished purchase. */
    private val viewModel: EnergyViewModel by viewModels()

    override fun setupViews() {
        binding.close.setOnClickListener(object : ClickHelper.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })
        // The text stays null when there is no firstPay package, and the buy click then does
        // nothing.
        binding.price.text = talkViewModel.uiState.firstPay?.let { it.point.toString() }
        binding.buy.setOnClickListener(object : ClickHelper.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                talkViewModel.uiState.firstPay?.let { pkg ->
                    viewModel.pay(requireActivity(), pkg)
                }
            }
        })
        // Only a true event dismisses the dialog. runCatching swallows any failure from the
        // dismiss call.
        viewModel.events.onEach {
            if (it) {
                runCatching {
                    dismissAllowingStateLoss()
                }
            }
        }.launchIn(viewLifecycleScope)
    }
}
